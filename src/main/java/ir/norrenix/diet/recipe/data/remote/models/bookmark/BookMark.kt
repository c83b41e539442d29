/*
 * Jackson-mapped wrapper holding one bookmarked RecipeNux under the JSON key "recipe".
 */
package ir.norrenix.diet.recipe.data.remote.models.bookmark

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux

data class BookMark (@JsonProperty("recipe")var recipe : RecipeNux)
