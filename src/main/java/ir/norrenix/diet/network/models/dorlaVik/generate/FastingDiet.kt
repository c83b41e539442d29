/*
 * Holds a diet's fasting settings as mapped from JSON keys by Jackson.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With no ignoreUnknown annotation here, the mapper's own setting decides how unrecognised keys
 * are handled, and id defaults to 0, not null.
 */
data class FastingDiet(
    @JsonProperty("id")
    var id: Long? = 0,
    @JsonProperty("fasting")
    var fasting: Int,
    @JsonProperty("fastingDays")
    var fastingDays: List<String>? = null,
    @JsonProperty("fastingTime")
    var fastingTime: Long? = null,
    @JsonProperty("fastingCalorie")
    var fastingCalorie: Int? = null,
    @JsonProperty("dietId")
    var dietId: String? = null, //diet id
    @JsonProperty("name")
    var name: String,
    @JsonProperty("type")
    var type: String
)
