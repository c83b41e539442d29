/*
 * One plan offered in the shop, bound by Jackson from a JSON object to a Kotlin data class that
 * carries its identifiers, duration, icon and price and discount figures.
 */
package ir.norrenix.diet.shop.data.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the JSON that match no property are skipped rather than failing the whole item's
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShopItem (
    @JsonProperty("_id") var _id: String,
    @JsonProperty("promotion") var promotion: Promotion?,
    @JsonProperty("sku") var sku: String,
    @JsonProperty("title") var title: String,
    @JsonProperty("duration") var duration: Int,
    @JsonProperty("icon") var icon: String? ="avatar",
    @JsonProperty("totalPrice") var totalPrice: Double,
    @JsonProperty("discountedMonthlyPrice") var discountedMonthlyPrice: Double,
    @JsonProperty("profitAmount") var profitAmount: Double,
    @JsonProperty("price") var price: Double,
    @JsonProperty("discountPercent") var discount: Int,
    @JsonProperty("discountCode") var discountCode: String? = null,
    @JsonProperty("rawMonthlyPrice") var rawMonthlyPrice: Double
)
