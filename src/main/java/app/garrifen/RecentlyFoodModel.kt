/*
 * Holds a recent food as a search result or stored entity, each nullable.
 */
package app.garrifen

import app.database.dao.RecentlyFoodEntity
import ir.norrenix.diet.network.models.diet.searchFood.SearchFood

data class RecentlyFoodModel(
    var searchFood: SearchFood? = null,
    var recentlyFoodEntity: RecentlyFoodEntity? = null
)
