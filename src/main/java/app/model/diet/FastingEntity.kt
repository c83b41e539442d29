/*
 * Room table row holding a diet's fasting settings, linked to a diet by dietId; leaving _id at 0
 * lets Room generate the key.
 */
package app.model.diet

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "diet_fasting",
)
data class FastingEntity (
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0,
    var dietId: String,
    var type: String,
    var name: String,
    var fasting: Int,
    var fastingDays: List<String>? = null,
    var fastingTime: Long? = null,
    var fastingCalorie: Int? = null,
)
