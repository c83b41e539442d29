/*
 * Jackson binds the recipe category reply, reading its JSON "categories" array into Category
 * objects.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseRecipeCategory(
    @JsonProperty("categories") var categories: List<Category>
) : BaseResponse()
