/*
 * Maps the food object under an ingredient's "food" key: its "_id" and name.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonProperty

data class IngredientFood(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String
)
