/*
 * Maps the unit object under an ingredient's "unit" key: its "_id" and name.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonProperty

data class IngredientFoodUnit(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String
)
