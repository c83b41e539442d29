package ir.norrenix.diet.network.models.tribune.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

/**
 * The number of unread tribune activities (GET v1/activity/count).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneActivityLogCount(
    @JsonProperty("unreadCount")
    var unreadCount: Int = 0,
) : BaseResponse()
