package app.data.unit

import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import mapper.BaseMapper

/**
 * A food unit from the server to its row in the unit table, one at a time or as a list.
 */
class FoodUnitToDbMapper : BaseMapper<UnitEntity, UnitId>() {

    override fun map(value: UnitEntity): UnitId = EntityToUnitIdMapper().reverseMap(value)

    override fun reverseMap(data: UnitId): UnitEntity = UnitIdToEntityMapper().reverseMap(data)

    fun reverseMap(data: List<UnitId>): List<UnitEntity> = data.map { reverseMap(it) }
}
