/*
 * Groups a recent package with the list of its meal items and their foods.
 */
package app.recent.packages

data class RecentlyPackageWithMealList(
        var recently: RecentlyPackageEntity,

        var meals: List<RecentlyPackageMealItemWithFoodList>
)
