/*
 * Holds one food log entry as Jackson maps it to and from JSON, with the _id key mapped to id.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isSend and isDelete default to true when left out of the constructor, while title, calorie and
 * mealId default to null.
 */
data class FoodLog(
    @JsonProperty("_id")var id: String,
    @JsonProperty("amount") var amount: Float?,
    @JsonProperty("date") var date: Long,
    @JsonProperty("food") var food: String?,
    @JsonProperty("meal") var meal: String,
    @JsonProperty("unit") var unit: String?,
    @JsonProperty("createdAt") var createdAt: String,
    @JsonProperty("updatedAt") var updatedAt: String,
    @JsonProperty("isSend") var isSend: Boolean? = true,
    @JsonProperty("isDelete") var isDelete: Boolean? = true,

    @JsonProperty("title") var title: String? = null,
    @JsonProperty("calorie") var calorie: Int? = null,
    @JsonProperty("mealId") var mealId: String? = null


)
