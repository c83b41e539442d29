package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Params to generate process
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GeneratePreDefinedDietParams(
	@JsonProperty("startWeight") val startWeight: Float,
	@JsonProperty("startDate") val startDate: Int,
	@JsonProperty("preDefinedId") val preDefinedId: String,
	@JsonProperty("activity") val activity: String
)
