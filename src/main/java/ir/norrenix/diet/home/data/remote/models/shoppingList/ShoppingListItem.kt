/*
 * Holds one shopping-list entry as Jackson maps it to and from JSON, with each property bound to
 * an explicit JSON key, such as "_id" for id.
 */
package ir.norrenix.diet.home.data.remote.models.shoppingList

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read. Only id, groceryCategory and user
 * lack Kotlin defaults; the other properties default to null, and selected defaults to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListItem(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("groceryCategory")
    var groceryCategory: String,
    @JsonProperty("user")
    var user: String,
    @JsonProperty("amount")
    var amount: Double? = null,
    @JsonProperty("food")
    var food: String? = null,
    @JsonProperty("foodName")
    var foodName: String? = null,
    @JsonProperty("quickAdd")
    var quickAdd: String? = null,
    @JsonProperty("unit")
    var unit: String? = null,
    @JsonProperty("expireDate")
    var expireDate: Long? = null,
    @JsonProperty("unitDescription")
    var unitDescription: String? = null,
    @JsonProperty("description")
    var description: String? = null,

    @JsonProperty("selected")
    var selected: Boolean? = false,
)
