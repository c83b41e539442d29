/*
 * Payload for adding a food log entry, serialized by Jackson; the constructor needs date, meal and
 * user, while every other field defaults to null.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are dropped from the JSON, so an optional field that is not set sends no key at
 * all rather than an explicit null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AddFoodLogParams(
    @JsonProperty("amount")
    var amount: Float? = null,
    @JsonProperty("date")
    var date:Long,
    @JsonProperty("food")
    var food: String? = null,
    @JsonProperty("meal")
    var meal: String,
    @JsonProperty("unit")
    var unit: String? = null,
    @JsonProperty("user")
    var user: String,

    @JsonProperty("mealId")
    var mealId: String? = null,
    @JsonProperty("title")
    var title: String? = null,
    @JsonProperty("calorie")
    var calorie: Int? = null
)
