/*
 * Turns stored UnitEntity rows back into UnitId objects through reverseMap. Every result gets
 * false as its second argument. The forward map always throws UnsupportedOperationException.
 */
package app.data.unit

import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import mapper.BaseMapper

class EntityToUnitIdMapper : BaseMapper<UnitId, UnitEntity>() {
    override fun map(obj: UnitId): UnitEntity {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: UnitEntity): UnitId {
        return UnitId(
                data.createdAt,
                false,
                data.id,
                data.name,
                data.updatedAt)
    }
}
