package ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One food of a personal package: the food id, its amount and the unit the amount is in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ObnoLiaFood(
    @JsonProperty("food") var food: String,
    @JsonProperty("amount") var amount: Float,
    @JsonProperty("unit") var unit: String
)
