/*
 * Holds one recently used package: its id, diet id, meal text and date.
 */
package app.recent.packages

data class RecentlyPackageEntity(
        var id: String,
        var dietId: String,
        var meal: String,
        var mealTxt: String,
        var date: Long
)
