/*
 * Pairs a recent package meal item with the FoodWithFactsAndUnitRatio it refers to.
 */
package app.recent.packages

import app.database.dao.FoodWithFactsAndUnitRatio

data class RecentlyPackageMealItemWithFoodList(

        var recentlyPackageMealItem: RecentlyPackageMealItemEntity,

        var food: FoodWithFactsAndUnitRatio
)
