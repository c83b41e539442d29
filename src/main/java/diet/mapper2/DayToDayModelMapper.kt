/*
 * Turns a network Day back into a DietDayEntity. The other direction always throws.
 */
package diet.mapper2

import app.model.diet.DietDayEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DayToDayModelMapper : BaseMapper<DietDayEntity, Day>() {
    override fun map(value: DietDayEntity): Day {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: Day): DietDayEntity {
        // dietId is forced non-null, so a Day without a diet id throws NullPointerException here.
        return DietDayEntity(
            id = data.id,
            dietId = data.dietId!!,
            day = data.day,
            isElviTia = data.isElviTia
        )
    }
}
