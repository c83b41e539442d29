/*
 * Turns a stored DietMealRatioEntity into a network DietMealRatio. DietDataMapper uses it to build
 * a diet's meal ratio groups. map always throws.
 */
package diet.mapper2

import app.model.diet.DietMealRatioEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio

class MealRatioMapper : BaseMapper<DietMealRatio, DietMealRatioEntity>() {
    override fun map(value: DietMealRatio): DietMealRatioEntity {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: DietMealRatioEntity): DietMealRatio {
        // Every field is copied unchanged, including a null type or meal_txt. DietDataMapper fills
        // those gaps with "normal" and a derived meal title after mapping.
        return DietMealRatio(
            _id = data._id,
            dietId = data.dietId,
            meal = data.meal,
            meal_txt = data.meal_txt,
            type = data.type,
            ratio = data.ratio,
            min = data.min,
            max = data.max
        )
    }
}
