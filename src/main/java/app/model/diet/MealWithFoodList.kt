/*
 * Room query result for one meal: foods are fetched through the diet_food_meal rows that match
 * mealId to foodId, while foodMealEntity returns those same junction rows, which carry each food's
 * amount and unit.
 */
package app.model.diet

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.database.dao.FoodWithFactsAndUnitRatio

data class MealWithFoodList(
    @Embedded var meal: MealEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = FoodMealEntity::class,
            parentColumn = "mealId",
            entityColumn = "foodId"
        )
    )
    var foods: List<FoodWithFactsAndUnitRatio>,
    @Relation(
        parentColumn = "id",
        entityColumn = "mealId"
    )
    var foodMealEntity: List<FoodMealEntity>
)
