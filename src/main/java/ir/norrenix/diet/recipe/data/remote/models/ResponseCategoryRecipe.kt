/*
 * Response model that pairs a recipe list with a count, where count is read from the JSON rather
 * than computed from the list.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseCategoryRecipe(
        @JsonProperty("recipes") var recipes: List<Recipe>,
        @JsonProperty("count") var count: Int
) : BaseResponse()
