/*
 * Holds the result of searching foods by grocery: the JSON "list" array becomes mutable
 * categories, each carrying its own foods.
 */
package ir.norrenix.diet.home.data.remote.models.grocery

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseSearchFoodByGrocery(
    @JsonProperty("list")
    var items: MutableList<GroceryCategoryWithFoods>
) : BaseResponse()
