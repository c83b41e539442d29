/*
 * Parses the reply to a start day change, adding the diet's timestamps and fasting time to
 * BaseResponse; unknown fields are skipped, and endDate and fastingTime stay null when absent.
 */
package ir.norrenix.diet.plan.data.remote.models.changDietStartDay

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseChangeDietStartDay(
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("startDate")
    var startDate: Long,
    @JsonProperty("endDate")
    var endDate: Long? = null,
    @JsonProperty("updatedAt")
    var updatedAt: String,
    @JsonProperty("fastingTime")
    var fastingTime: Long? = null,
) : BaseResponse()
