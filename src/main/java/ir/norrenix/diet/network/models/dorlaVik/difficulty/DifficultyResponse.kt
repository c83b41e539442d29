/*
 * Jackson-mapped response that carries a calorie string and a list of Difficulty entries on top of
 * BaseResponse.
 */
package ir.norrenix.diet.network.models.dorlaVik.difficulty

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class DifficultyResponse(
    @JsonProperty("calorie") var calorie: String? = "",
    @JsonProperty("calories") var calories: List<Difficulty>
) : BaseResponse()
