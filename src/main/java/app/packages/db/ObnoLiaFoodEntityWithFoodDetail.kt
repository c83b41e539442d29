/*
 * Pairs one package food row with the food whose id equals its foodId, loaded by Room together
 * with that food's related rows.
 */
package app.packages.db

import androidx.room.Embedded
import androidx.room.Relation
import app.database.dao.FoodEntity
import app.database.dao.FoodWithFactsAndUnitRatio

data class ObnoLiaFoodEntityWithFoodDetail(
        @Embedded var obnoLiaFoodEntity: ObnoLiaFoodEntity,
        @Relation(parentColumn = "foodId", entityColumn = "id", entity = FoodEntity::class)
        var food: FoodWithFactsAndUnitRatio
)
