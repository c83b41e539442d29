/*
 * Body of the patch call, carrying the new calorie value and an optional duration that NON_NULL
 * leaves out when null.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class EditActivityLogParams(
        @JsonProperty("id") val id: String,
        @JsonProperty("calorie") val calorie: Int,
        @JsonProperty("duration") val duration: Int? = null
)
