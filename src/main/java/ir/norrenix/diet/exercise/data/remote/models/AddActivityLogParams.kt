/*
 * One item in the batch add request body; exercise, name and duration are optional, while calorie,
 * date and user are required.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops unset optional fields from the JSON instead of sending them as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AddActivityLogParams (
        @JsonProperty("exercise") val exercise: String? = null,
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("calorie") val calorie: Int,
        @JsonProperty("duration") val duration: Int?=null,
        @JsonProperty("date") val date: Long,
        @JsonProperty("user") val user: String
)
