/*
 * Holds one chart point: an integer amount for a date stored as a Long.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FoodLogChart(
    @JsonProperty("amount") var amount: Int,
    @JsonProperty("date") var date: Long
)
