/*
 * Turns UnitId objects into UnitEntity rows through reverseMap by copying the id, name and both
 * timestamps, and drops any other UnitId data. The forward map always throws
 * UnsupportedOperationException.
 */
package app.data.unit

import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import mapper.BaseMapper

class UnitIdToEntityMapper : BaseMapper<UnitEntity, UnitId>() {
    override fun map(obj: UnitEntity): UnitId {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: UnitId): UnitEntity {
        return UnitEntity(
                id = data.id,
                name = data.name,
                createdAt = data.createdAt,
                updatedAt = data.updatedAt
        )
    }
}
