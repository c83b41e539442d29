/*
 * Models a difficulty entry read from JSON, where _id, title and description may be null while
 * amount, suitable and difficulty must not be.
 */
package ir.norrenix.diet.network.models.dorlaVik.difficulty

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are dropped rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Difficulty(
    @JsonProperty("_id")
    var _id: String? = "",
    @JsonProperty("title")
    var title: String? = null,
    @JsonProperty("description")
    var description: String? = null,
    @JsonProperty("amount")
    var amount: Int,
    @JsonProperty("suitable")
    var suitable: Boolean,
    @JsonProperty("difficulty")
    var difficulty: String)
