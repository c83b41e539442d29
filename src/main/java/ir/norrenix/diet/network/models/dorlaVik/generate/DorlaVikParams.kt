package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Params to generate process
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DorlaVikParams(
	@JsonProperty("startWeight") val startWeight: Float,
	@JsonProperty("startDate") val startDate: Int,
	@JsonProperty("selectedCalorie") val selectedCalorie: Int?,
	@JsonProperty("goal") val goal: String,
	@JsonProperty("activity") val activity: String,
	@JsonProperty("difficulty") val difficulty: String?,
	@JsonProperty("pregnancyDate") val pregnancyDate: Long?,
	@JsonProperty("breastFeedingDate") val breastFeedingDate: Long? = null,
	@JsonProperty("hatedFoods") val hatedFoods: List<String>? = null,
	@JsonProperty("diseases") val diseases: List<String>? = null,
	@JsonProperty("specialTypes") val specialTypes: List<String>,
	@JsonProperty("dietTypeId") val dietTypeId: String? = null,
	@JsonProperty("fastingDays") val fastingDays: List<String>? = null
)
