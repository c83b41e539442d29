/*
 * Maps a JSON response's "exerciseLogs" array onto activityLogs in this BaseResponse subclass;
 * keys it does not declare are ignored when reading.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseAddActivityLog(@param:JsonProperty("exerciseLogs") @get:JsonProperty("exerciseLogs") var activityLogs: List<ActivityLog>) : BaseResponse()
