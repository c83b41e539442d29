/*
 * Jackson binds a kitchen suggestion reply into a count and one SubCategory with its recipes.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseKitchenRecipeSuggestion(
    @JsonProperty("count") var count: Int,
    @JsonProperty("kitchen") var kitchen: SubCategory
) : BaseResponse()
