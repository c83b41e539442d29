/*
 * Request payload that wraps a list of ShoppingListFoodItem entries under the JSON key foods.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ParamsAddShoppingListItem(
        @JsonProperty("foods") val foods: List<ShoppingListFoodItem>
)
