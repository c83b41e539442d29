/*
 * Response model that reads the shoppingList array into a mutable, reassignable list, plus the
 * fields inherited from BaseResponse.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseShoppingList(
        @JsonProperty("shoppingList") var shoppingListItemList: MutableList<ShoppingListItem>
) : BaseResponse()
