/*
 * Turns a remote FoodLog into a FoodLogEntity. map throws UnsupportedOperationException, so
 * reverseMap is the only usable direction.
 */
package app.foodlog.mapping

import app.foodlog2.FoodLogEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import mapper.BaseMapper

class FoodLogToEntityMapper : BaseMapper<FoodLogEntity, FoodLog>() {
    override fun map(entity: FoodLogEntity): FoodLog {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: FoodLog): FoodLogEntity {
        // Fields are copied by name, except that a null isSend or isDelete on the FoodLog becomes
        // true on the entity. For example, isSend = null is stored as isSend = true.
        return FoodLogEntity(
            id = data.id,
            amount = data.amount,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            food = data.food,
            unit = data.unit,
            meal = data.meal,
            date = data.date,
            isSend = data.isSend ?: true,
            isDelete = data.isDelete ?: true,
            mealId = data.mealId,
            title = data.title,
            calorie = data.calorie
        )
    }

}
