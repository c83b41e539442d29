/*
 * Describes one food entry as Jackson maps it from JSON: _id and name are non-null, while the
 * timestamps and isSelected are nullable with defaults.
 */
package ir.norrenix.diet.network.models.dorlaVik.hatedFoods

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HatedFoods(
    @JsonProperty("_id") var _id: String,
    @JsonProperty("name") var name: String,
    @JsonProperty("createdAt") var createdAt: String? = "",
    @JsonProperty("updatedAt") var updatedAt: String? = "",
    @JsonProperty("isSelected") var isSelected: Boolean? = false,
)
