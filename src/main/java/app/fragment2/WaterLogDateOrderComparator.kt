/*
 * Casts both items to WaterLog and compares their dates ascending, with nulls first.
 */
package app.fragment2

import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class WaterLogDateOrderComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareValues((a as WaterLog).date, (b as WaterLog).date)
}
