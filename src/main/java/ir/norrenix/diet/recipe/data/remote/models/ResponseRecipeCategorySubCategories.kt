/*
 * Jackson binds a category's subcategory reply: a suggested RecipeNux, typed nullable so it may be
 * null, plus the SubCategory list.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseRecipeCategorySubCategories(
    @JsonProperty("suggestion") var suggestion: RecipeNux?,
    @JsonProperty("categories") var categories: List<SubCategory>
) : BaseResponse()
