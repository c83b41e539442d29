/*
 * Maps a unit's "_id" and "name"; unknown JSON keys are skipped on read instead of failing
 * deserialization.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UnitId(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String,
)
