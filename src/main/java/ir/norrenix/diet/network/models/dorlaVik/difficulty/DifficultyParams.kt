/*
 * Holds body measurements, sex, age, goal and activity, which Jackson writes to JSON under the
 * keys shown.
 */
package ir.norrenix.diet.network.models.dorlaVik.difficulty

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops pregnancyDate and breastFeedingDate while they are null, but sex is non-null with
 * an empty-string default, so it is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DifficultyParams(
    @JsonProperty("weight") val weight: Float,
    @JsonProperty("height") val height: Int,
    @JsonProperty("sex") val sex: String = "",
    @JsonProperty("age") val age: Long,
    @JsonProperty("goal") val goal: String,
    @JsonProperty("activity") val activity: String,
    @JsonProperty("pregnancyDate") val pregnancyDate: Long? = null,
    @JsonProperty("breastFeedingDate") val breastFeedingDate: Long? = null
)
