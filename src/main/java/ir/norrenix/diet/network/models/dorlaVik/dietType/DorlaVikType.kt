/*
 * Holds one diet type read from JSON by Jackson, with each property bound to the key of the same
 * name.
 */
package ir.norrenix.diet.network.models.dorlaVik.dietType

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and isPersonal is the only nullable field, so only it may be null in
 * the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DorlaVikType (
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("name")
    var name: String,
    @JsonProperty("imagePath")
    var imagePath: String,
    @JsonProperty("description")
    var description: String,
    @JsonProperty("isPersonal")
    var isPersonal: Boolean? = false
)
