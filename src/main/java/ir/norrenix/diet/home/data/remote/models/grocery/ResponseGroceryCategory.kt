/*
 * Maps the JSON "list" array into groceryCategoryList, extending BaseResponse for the shared
 * response fields.
 */
package ir.norrenix.diet.home.data.remote.models.grocery

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseGroceryCategory(
    @JsonProperty("list")
    var groceryCategoryList: List<GroceryCategory>
) : BaseResponse()
