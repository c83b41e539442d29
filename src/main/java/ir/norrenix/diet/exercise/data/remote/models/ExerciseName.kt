/*
 * Holds an exercise's identifier and name, mapped to and from the JSON keys "_id" and "name".
 */
package ir.norrenix.diet.exercise.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ExerciseName(
    @param:JsonProperty("_id")
    @get:JsonProperty("_id")
    var id: String,

    @param:JsonProperty("name")
    @get:JsonProperty("name")
    var name: String
)
