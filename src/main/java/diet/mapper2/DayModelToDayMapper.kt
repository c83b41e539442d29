/*
 * Builds a network Day from a stored DietDayEntity. Only reverseMap is usable, because map always
 * throws.
 */
package diet.mapper2

import app.model.diet.DietDayEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DayModelToDayMapper : BaseMapper<Day, DietDayEntity>() {
    override fun map(value: Day): DietDayEntity {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: DietDayEntity): Day {

        val id = data.id
        val dietId = data.dietId
        val day = data.day
        val elviTia: Boolean = data.isElviTia
        // The arguments are positional, so their order must follow Day's constructor. The last
        // argument starts as an empty mutable list, so the returned day carries no nested entries.
        return Day(
            day,
            id,
            elviTia,
            dietId,
            mutableListOf(),
        )
    }
}
