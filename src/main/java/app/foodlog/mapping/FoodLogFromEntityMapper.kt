/*
 * Converts a stored FoodLogEntity into the remote FoodLog model. Only reverseMap does this; map
 * throws UnsupportedOperationException, so callers must call reverseMap.
 */
package app.foodlog.mapping

import app.foodlog2.FoodLogEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import mapper.BaseMapper

class FoodLogFromEntityMapper : BaseMapper<FoodLog,FoodLogEntity>(){
    override fun map(entity: FoodLog): FoodLogEntity {
        // The FoodLog-to-FoodLogEntity direction is handled by FoodLogToEntityMapper.reverseMap
        // instead.
        throw UnsupportedOperationException()
    }

    /**
     * Copies every field one to one.
     */
    override fun reverseMap(data: FoodLogEntity): FoodLog {
        return FoodLog(
            id = data.id,
            amount = data.amount,
            date = data.date,
            food = data.food,
            meal = data.meal,
            unit = data.unit,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            isSend = data.isSend,
            isDelete = data.isDelete,
            title = data.title,
            calorie = data.calorie,
            mealId = data.mealId
        )
    }
}
