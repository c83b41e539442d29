/*
 * Room row for one meal within a day, keyed by a caller-supplied string id.
 */
package app.model.diet

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "diet_meal",
)
data class MealEntity(
    @PrimaryKey
    var id: String, // Primary Key
    var dayId: String,
    var meal: String,
    var status: String
)
