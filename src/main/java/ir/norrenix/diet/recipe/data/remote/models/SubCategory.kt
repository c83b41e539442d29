/*
 * Jackson binds one subcategory object whose "_id" key maps to id, with its embedded RecipeNux
 * list.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class SubCategory(
    @JsonProperty("_id") var id: String,
    @JsonProperty("name") var name: String,
    @JsonProperty("type") var type: String,
    @JsonProperty("ratio") var ratio: String? = "1:1",
    @JsonProperty("recipes") var recipes: List<RecipeNux>
)
