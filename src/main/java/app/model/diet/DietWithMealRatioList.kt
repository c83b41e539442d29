/*
 * Room query result pairing one embedded diet row with the meal ratio and fasting rows whose
 * dietId equals its id.
 */
package app.model.diet

import androidx.room.Embedded
import androidx.room.Relation

data class DietWithMealRatioList(
    @Embedded
    var diet: DietEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "dietId"
    )
    var mealRatioList: List<DietMealRatioEntity>? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "dietId"
    )
    var fasting: FastingEntity? = null
)
