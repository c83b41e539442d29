/*
 * Stores one meal status for each combination of diet, day and meal through a composite key.
 */
package app.model.diet

import androidx.room.Entity

@Entity(
    tableName = "diet_meal_log",
    primaryKeys = ["dietId", "day", "meal"]
)
data class MealLogEntity(
   var dietId: String,
   var day:String,
   var meal:String,
   var status:String
)
