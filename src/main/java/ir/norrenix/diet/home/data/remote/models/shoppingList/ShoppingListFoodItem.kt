/*
 * One shopping-list food entry for Jackson. Every field is optional and defaults to null, and
 * NON_NULL leaves each null field out of the JSON, so a sparse object writes only the keys that
 * were set.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShoppingListFoodItem(

        @JsonProperty("unit") val unit: String? = null,
        @JsonProperty("amount") val amount: Double? = null,
        @JsonProperty("expireDate") val expireDate: Long? = null,
        @JsonProperty("quickAdd") val quickAdd: String? = null,
        @JsonProperty("food") val food: String? = null,
        @JsonProperty("groceryCategory") val groceryCategory: String? = null,
        @JsonProperty("unitDescription") val unitDescription: String? = null,
        @JsonProperty("description") val description: String? = null

)
