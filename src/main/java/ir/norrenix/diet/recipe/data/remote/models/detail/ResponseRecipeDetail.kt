/*
 * Wraps a response whose "recipe" key carries the detail and whose optional "category" defaults to
 * null, adding BaseResponse's fields.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux

data class ResponseRecipeDetail(
    @JsonProperty("recipe")
    var recipeDetail: RecipeDetail,
    @JsonProperty("category")
    var category: CategoryNux?=null
) : BaseResponse()
