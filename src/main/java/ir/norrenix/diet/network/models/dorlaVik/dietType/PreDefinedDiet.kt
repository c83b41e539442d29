package ir.norrenix.diet.network.models.dorlaVik.dietType

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are ignored. The nested type is parsed by the same rules as DorlaVikType.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreDefinedDiet(
    @JsonProperty("days")
    var days: Int,
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("type")
    var type: DorlaVikType
)
