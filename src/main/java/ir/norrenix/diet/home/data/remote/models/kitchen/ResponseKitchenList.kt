/*
 * Holds the kitchen list response: the JSON "kitchen" array is read into a mutable
 * ShoppingListItem list, unlike the read-only list in ResponseAddKitchenItem.
 */
package ir.norrenix.diet.home.data.remote.models.kitchen

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListItem
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseKitchenList(
    @JsonProperty("kitchen")
    var shoppingListItemList: MutableList<ShoppingListItem>
) : BaseResponse()
