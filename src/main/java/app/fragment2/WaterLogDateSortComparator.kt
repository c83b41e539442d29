/*
 * Sorts items, cast to WaterLog, by date ascending, placing null dates first.
 */
package app.fragment2

import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class WaterLogDateSortComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareValues((a as WaterLog).date, (b as WaterLog).date)
}
