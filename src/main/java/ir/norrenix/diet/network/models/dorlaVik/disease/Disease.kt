/*
 * Jackson-mapped disease record with an id, a name, optional timestamps and a nullable selection
 * flag that defaults to false.
 */
package ir.norrenix.diet.network.models.dorlaVik.disease

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON fields without a matching property are skipped during deserialization instead of failing
 * it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Disease(
    @JsonProperty("_id") var _id: String,
    @JsonProperty("name") var name: String,
    @JsonProperty("createdAt") var createdAt: String? = "",
    @JsonProperty("updatedAt") var updatedAt: String? = "",
    @JsonProperty("isSelected") var isSelected: Boolean? = false
)
