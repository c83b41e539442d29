/*
 * Jackson binds a subcategory's recipes reply, holding the RecipeNux list and a count sent as its
 * own field.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseSubCategoryRecipe(
    @JsonProperty("recipes") var recipes: List<RecipeNux>,
    @JsonProperty("count") var count: Int
) : BaseResponse()
