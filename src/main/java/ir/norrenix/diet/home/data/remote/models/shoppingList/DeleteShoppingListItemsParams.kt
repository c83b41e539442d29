/*
 * Request payload that lists shopping-list entry ids for Jackson, written under the JSON key
 * foodIds rather than ids.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class DeleteShoppingListItemsParams(
        @JsonProperty("foodIds") var ids: List<String>
)
