/*
 * Turns a network Meal into a MealEntity for storage. map always throws.
 */
package diet.mapper2

import app.model.diet.MealEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal

class MealMapper : BaseMapper<MealEntity, Meal>() {
    override fun map(value: MealEntity): Meal {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: Meal): MealEntity {
        // dayId is forced non-null, so a meal without a day id throws NullPointerException.
        return MealEntity(
            id = data.id,
            dayId = data.dayId!!,
            meal = data.meal,
            status = data.status
        )
    }
}
