/*
 * One food entry of a recent package, tied to it by packageId, with an amount.
 */
package app.recent.packages

data class RecentlyPackageMealItemEntity(
        var id: Long = 0,
        var packageId: String,
        var foodId: String,
        var amount: Float
)
