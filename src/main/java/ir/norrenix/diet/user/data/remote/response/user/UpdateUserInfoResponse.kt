/*
 * Carries a reward amount as a Long, which Jackson reads from the JSON field reward.
 */
package ir.norrenix.diet.user.data.remote.response.user

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class UpdateUserInfoResponse(@JsonProperty("reward") val reward : Long) : BaseResponse()
