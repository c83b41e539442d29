/*
 * Holds a RecentlyPackageEntity together with a list of Food and an Int totalCalorie value. All
 * three properties can be reassigned.
 */
package ixravia

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import app.recent.packages.RecentlyPackageEntity

data class RecentlyPackageModel(
    var recentlyPackageEntity: RecentlyPackageEntity,
    var foods: List<Food>,
    var totalCalorie: Int
)
