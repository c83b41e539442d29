/*
 * Holds one meal read from JSON, with its id taken from the "_id" key, its foods, status and a
 * dayId that may be absent.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Meal(
	@JsonProperty("_id") var id: String,
	@JsonProperty("foods") var foods: List<MealFood>,
	@JsonProperty("meal") var meal: String,
	@JsonProperty("status") var status: String,
	@JsonProperty("dayId") var dayId: String?
)
