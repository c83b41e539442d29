/*
 * Request payload that pairs one entry id with a ShoppingListFoodItem.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ParamsUpdateShoppingListItem(
        @JsonProperty("id") val id: String,
        @JsonProperty("body") val body: ShoppingListFoodItem
)
