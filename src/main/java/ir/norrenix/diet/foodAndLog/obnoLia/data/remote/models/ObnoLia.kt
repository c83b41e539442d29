package ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A personal package as the server keeps it: a title and its foods.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ObnoLia(
    @JsonProperty("_id") var _id: String,
    @JsonProperty("title") var title: String,
    @JsonProperty("updatedAt") var updatedAt: String,
    @JsonProperty("createdAt") var createdAt: String,
    @JsonProperty("foods") var foods: List<ObnoLiaFood> = ArrayList()
)
