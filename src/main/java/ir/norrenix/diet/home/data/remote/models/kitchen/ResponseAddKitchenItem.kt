/*
 * Holds the response to adding a kitchen item: the JSON "kitchen" array is read as
 * ShoppingListItem entries, so the kitchen reuses the shopping-list item type.
 */
package ir.norrenix.diet.home.data.remote.models.kitchen

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListItem
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAddKitchenItem(
    @JsonProperty("kitchen")
    val shoppingList: List<ShoppingListItem>
) : BaseResponse()
