/*
 * Payload for changing one food log entry, chosen by its required id; amount, unit and calorie are
 * optional.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields left null are omitted from the JSON, so only the values that are set are sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateFoodLogParams(
    @JsonProperty("id")
    var id: String,
    @JsonProperty("amount")
    var amount: Float? = null,
    @JsonProperty("unit")
    var unit: String? = null,
    @JsonProperty("calorie")
    var calorie: Int? = null,
)
