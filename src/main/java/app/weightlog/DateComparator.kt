/*
 * Orders WeightLog records by date, ascending, using compareValues, which ranks null below any
 * value.
 */
package app.weightlog

import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import kotlin.comparisons.compareValues

class DateComparator : Comparator<WeightLog> {
    override fun compare(date1: WeightLog, date2: WeightLog): Int = compareValues(date1.date, date2.date)
}
