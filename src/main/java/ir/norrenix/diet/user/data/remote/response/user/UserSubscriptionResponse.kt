/*
 * Jackson reads expireDate as a Long; the code here fixes no unit or epoch for it.
 */
package ir.norrenix.diet.user.data.remote.response.user

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class UserSubscriptionResponse(@JsonProperty("expireDate")val expireDate: Long) : BaseResponse()
