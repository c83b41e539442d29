/*
 * Deletion request fields; Jackson writes day, meal and mealFoodId, which defaults to an empty
 * string.
 */
package ir.norrenix.diet.network.models.diet.deleteFood

import com.fasterxml.jackson.annotation.JsonProperty

data class DeleteFoodParams(
    @JsonProperty("day")
    val day: String,

    @JsonProperty("meal")
    val meal: String,

    @JsonProperty("mealFoodId")
    val mealFoodId: String = "",
)
