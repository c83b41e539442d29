/*
 * Turns a network meal ratio into a DietMealRatioEntity for storage. map always throws.
 */
package diet.mapper2

import app.model.diet.DietMealRatioEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio

class DietMealRatioToModelMapper : BaseMapper<DietMealRatioEntity, DietMealRatio>() {
    override fun map(value: DietMealRatioEntity): DietMealRatio {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: DietMealRatio): DietMealRatioEntity {
        // dietId is forced non-null. Ratios built by DietDataMapper.defaultMealRatios carry a null
        // dietId, so they must be given one before passing through here.
        return DietMealRatioEntity(
            _id = data._id,
            dietId = data.dietId!!,
            meal = data.meal,
            meal_txt = data.meal_txt,
            type = data.type,
            ratio = data.ratio,
            min = data.min,
            max = data.max,
        )
    }
}
