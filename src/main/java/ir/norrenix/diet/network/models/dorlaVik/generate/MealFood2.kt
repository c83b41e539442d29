/*
 * Same fields as MealFood plus an isUsed flag, all mapped to JSON by Jackson.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored; mealId and unit default to null and isUsed to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MealFood2(
    @JsonProperty("_id") var _id: String?,
    @JsonProperty("amount") var amount: Float,
    @JsonProperty("food") var food: String,
    @JsonProperty("mealId") var mealId: String? = null,
    @JsonProperty("unit") var unit: String? = null,
    @JsonProperty("isUsed") var isUsed:Boolean?=false
)
