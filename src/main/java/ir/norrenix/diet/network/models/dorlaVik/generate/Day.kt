/*
 * Holds one day of a diet plan read from JSON, with its day label, id, the isElviTia flag, an
 * optional dietId and the day's meals.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, and dietId is the only field with a default, which is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Day(
    @JsonProperty("day")
    var day: String,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("isElviTia")
    var isElviTia: Boolean,
    @JsonProperty("dietId")
    var dietId: String? = null,
    @JsonProperty("meals")
    var meals: List<Meal>
)
