/*
 * Holds two optional description texts, subscription and free, both defaulting to null.
 */
package app.shop.adapter

data class Description(
    val subscriptionDescription: String? = null,
    val freeDescription: String? = null,
)
