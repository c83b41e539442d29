package app.packages.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads the personal_package_foods rows whose obnoLiaId equals this package's id.
 */
data class ObnoLiaEntityWithFoods(
        @Embedded var obnoLiaEntity: ObnoLiaEntity,
        @Relation(parentColumn = "id", entityColumn = "obnoLiaId", entity = ObnoLiaFoodEntity::class)
        var packageFoods: MutableList<ObnoLiaFoodEntityWithFoodDetail>
)
