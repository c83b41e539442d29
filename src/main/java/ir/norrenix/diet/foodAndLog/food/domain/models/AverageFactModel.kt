/*
 * Holds one nutrient fact read by Jackson from JSON: its name, unit and numeric amount, skipping
 * any extra JSON fields.
 */
package ir.norrenix.diet.foodAndLog.food.domain.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AverageFactModel(

    @JsonProperty("fact")
    var fact: String,

    @JsonProperty("unit")
    var unit: String,

    @JsonProperty("amount")
    var amount: Double

)
