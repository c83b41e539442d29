/*
 * Maps a server reply to a list of UserActivityLog entries from the activities key plus a count,
 * extending BaseResponse.
 */
package ir.norrenix.diet.network.models.tribune.userLog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

/**
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneUserActivityLogs(
    @JsonProperty("activities")
    var activities: List<UserActivityLog>,
    @JsonProperty("count")
    var count: Int,
) : BaseResponse()
