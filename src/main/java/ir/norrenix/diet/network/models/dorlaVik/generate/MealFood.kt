/*
 * Jackson-mapped entry for one food in a meal: an amount of a food, with an optional id, meal id
 * and unit.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON properties without a matching field are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MealFood(
    @JsonProperty("_id") var _id: String?,
    @JsonProperty("amount") var amount: Float,
    @JsonProperty("food") var food: String,
    @JsonProperty("mealId") var mealId: String? = null,
    @JsonProperty("unit") var unit: String? = null,
)
