/*
 * Response model that reads the shoppingList array into ShoppingListItem values, alongside the
 * fields inherited from BaseResponse.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAddShoppingListItem(

        @JsonProperty("shoppingList") val shoppingList: List<ShoppingListItem>
) : BaseResponse()
