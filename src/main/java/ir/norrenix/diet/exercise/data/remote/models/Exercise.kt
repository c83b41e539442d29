/*
 * One exercise entry from a search result. The server's _id key maps to id, met is read as a
 * Float, and the timestamps stay as strings.
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Exercise(
    @JsonProperty("createdAt") var createdAt: String,
    @JsonProperty("deleted") var deleted: Boolean,
    @JsonProperty("_id") var id: String,
    @JsonProperty("met") var met: Float,
    @JsonProperty("name") var name: String,
    @JsonProperty("updatedAt") var updatedAt: String
)
