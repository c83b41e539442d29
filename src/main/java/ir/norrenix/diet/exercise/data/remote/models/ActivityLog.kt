/*
 * Jackson-mapped record of one logged activity from the server. The server's _id key maps to id.
 * Name, exercise and duration may be null, and isSend and isDelete default to true in the
 * constructor.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ActivityLog (
        @JsonProperty("_id") var id: String,
        @JsonProperty("name") var name: String?=null,
        @JsonProperty("exercise") var exercise: ExerciseName? = null,
        @JsonProperty("calorie") var calorie: Int,
        @JsonProperty("duration") var duration: Int?=null,
        @JsonProperty("date") var date: Long,
        @JsonProperty("createdAt") var createdAt: String,
        @JsonProperty("updatedAt") var updatedAt: String,
        @JsonProperty("isSend") var isSend:Boolean?=true,
        @JsonProperty("isDelete") var isDelete:Boolean?=true
)
