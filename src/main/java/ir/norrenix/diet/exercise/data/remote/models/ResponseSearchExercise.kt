/*
 * Maps a JSON response's "count" number and "exercises" list onto this BaseResponse subclass; keys
 * it does not declare are ignored when reading, and count is not checked against the list size.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseSearchExercise(@param:JsonProperty("count") @get:JsonProperty("count") var count: Int, @param:JsonProperty("exercises") @get:JsonProperty("exercises") var exercises: List<Exercise>) : BaseResponse()
