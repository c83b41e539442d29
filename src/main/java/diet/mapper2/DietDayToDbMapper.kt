package diet.mapper2

import app.model.diet.DietDayEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

/**
 * List form of DayToDayModelMapper: each day of a generated diet becomes its table row.
 */
class DietDayToDbMapper {
    fun reverseMap(days: List<Day>): List<DietDayEntity> = days.map { DayToDayModelMapper().reverseMap(it) }
}
