package diet.mapper2

import app.model.diet.DietMealRatioEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio

/**
 * List form of DietMealRatioToModelMapper: each meal ratio becomes its dietMealRatio row.
 */
class DietMealRatioToDbMapper {
    fun reverseMap(mealRatios: List<DietMealRatio>): List<DietMealRatioEntity> =
        mealRatios.map { DietMealRatioToModelMapper().reverseMap(it) }
}
