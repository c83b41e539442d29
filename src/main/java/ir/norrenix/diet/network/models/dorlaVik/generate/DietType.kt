/*
 * Describes a named diet with a personal flag and its meal ratio groups, each group holding its
 * own ratios.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DietType(
    @JsonProperty("name")
    var name: String,
    @JsonProperty("isPersonal")
    var isPersonal: Boolean,
    @JsonProperty("mealRatioArray")
    var mealRatioArray: List<DietMealRatioType>
)
