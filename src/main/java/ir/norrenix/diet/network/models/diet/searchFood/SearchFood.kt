/*
 * One search result item read by Jackson.
 */
package ir.norrenix.diet.network.models.diet.searchFood

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored; _id becomes id and an absent recipe stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchFood(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String,
    @JsonProperty("recipe")
    var recipe: String?=null
)
