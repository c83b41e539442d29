/*
 * Single float amount read from the amount key; other JSON keys are ignored.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Amount(
    @JsonProperty("amount")
    var amount:Float
)
