/*
 * Wraps a UserProfile that Jackson reads from the JSON field named data, alongside the fields
 * BaseResponse contributes.
 */
package ir.norrenix.diet.user.data.remote.response.user

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.UserProfile

data class UserDataResponse(@JsonProperty("data") val data: UserProfile) : BaseResponse()
