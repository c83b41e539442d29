/*
 * Jackson-mapped category model that pairs an id and a name with the full list of its recipes.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Category(
        @JsonProperty("_id") var id: String,
        @JsonProperty("name") var name: String,
        @JsonProperty("recipes") var recipes: List<Recipe>
)
