/*
 * Carries a diet-type list response: a count and the predefined diets, each parsed as
 * PreDefinedDiet, plus the fields inherited from BaseResponse.
 */
package ir.norrenix.diet.network.models.dorlaVik.dietType

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Keys not declared here are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseDietTypes(
    @JsonProperty("count")
    var count: Int,
    @JsonProperty("preDefinedDiets")
    var preDefinedDiets: List<PreDefinedDiet>
    ):BaseResponse()
