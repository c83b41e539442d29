/*
 * Mutable holder of a shop item's discount fields; every one is a nullable String defaulting to
 * null, prices and dates included.
 */
package app.shop.adapter

data class ShopItemsDiscount(
    var discount: String? = null,
    var totalPrice: String? = null,
    var newPrice: String? = null,
    var oldPrice: String? = null,
    var title: String? = null,
    var promotionEndDate: String? = null,
    var promotionTitle: String? = null,
)
