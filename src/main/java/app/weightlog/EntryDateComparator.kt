/*
 * Orders stored WeightLogEntity rows by date, ascending; WeightLogsMapper sorts DAO results with
 * it.
 */
package app.weightlog

import app.weight3.WeightLogEntity
import kotlin.comparisons.compareValues

class EntryDateComparator : Comparator<WeightLogEntity> {
    override fun compare(date1: WeightLogEntity, date2: WeightLogEntity): Int =
        compareValues(date1.date, date2.date)
}
