/*
 * Response model that holds the list of category summaries, together with whatever fields
 * BaseResponse contributes.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAllCategories(
        @JsonProperty("categories") var categories: List<CategoryNux>
) : BaseResponse()
