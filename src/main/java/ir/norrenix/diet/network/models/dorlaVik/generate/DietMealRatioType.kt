/*
 * Groups a list of meal ratio entries under one type label, read from JSON by Jackson.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DietMealRatioType(
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("type")
    var type: String,
    @JsonProperty("mealRatios")
    var mealRatios: List<DietMealRatio>
)
