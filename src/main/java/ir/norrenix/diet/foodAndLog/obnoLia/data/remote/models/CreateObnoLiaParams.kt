package ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of creating or editing a personal package.
 */
data class CreateObnoLiaParams(
    @JsonProperty("name") var name: String,
    @JsonProperty("foods") var foods: List<ObnoLiaFood>
)
