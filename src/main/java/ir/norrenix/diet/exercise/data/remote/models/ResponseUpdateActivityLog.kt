/*
 * Maps a JSON response's single "exerciseLog" object onto activityLog in this BaseResponse
 * subclass; keys it does not declare are ignored when reading.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseUpdateActivityLog(@param:JsonProperty("exerciseLog") @get:JsonProperty("exerciseLog") var activityLog: ActivityLog) : BaseResponse()
