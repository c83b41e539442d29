/*
 * Maps one weight log record through Jackson, reading the id from "_id" and ignoring unknown JSON
 * fields. isSend is nullable and defaults to true when Kotlin code builds the object without it.
 */
package ir.norrenix.diet.weightLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class WeightLog(@JsonProperty("_id") var id: String,
                     @JsonProperty("weight") var weight: Float,
                     @JsonProperty("date") var date: Long,
                     @JsonProperty("createdAt") var createdAt: String,
                     @JsonProperty("updatedAt") var updatedAt: String,
                     @JsonProperty("isSend") var isSend: Boolean? = true)
