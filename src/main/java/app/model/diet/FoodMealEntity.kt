/*
 * Room junction row tying one food to one meal, with the amount and an optional unit.
 */
package app.model.diet

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "diet_food_meal",
)
data class FoodMealEntity(
    @PrimaryKey
    var id: String, // Primary Key
    var mealId: String,
    var amount: Float,
    var foodId: String,
    var unit: String? = null
)
