package app.foodlog.mapping

import app.foodlog2.FoodLogEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import mapper.BaseMapper

/**
 * Both ways between the server's FoodLog and the stored FoodLogEntity, one at a time or as lists.
 */
class FoodLogToDbMapper : BaseMapper<FoodLogEntity, FoodLog>() {

    override fun map(value: FoodLogEntity): FoodLog = FoodLogFromEntityMapper().reverseMap(value)

    override fun reverseMap(data: FoodLog): FoodLogEntity = FoodLogToEntityMapper().reverseMap(data)

    fun map(value: List<FoodLogEntity>): List<FoodLog> = value.map { map(it) }

    fun reverseMap(data: List<FoodLog>): List<FoodLogEntity> = data.map { reverseMap(it) }
}
