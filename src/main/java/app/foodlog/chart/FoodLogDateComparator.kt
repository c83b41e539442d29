/*
 * Orders food log chart entries by date, ascending; compareValues puts a null date before any
 * other.
 */
package app.foodlog.chart

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLogChart
import kotlin.comparisons.compareValues

class FoodLogDateComparator : Comparator<FoodLogChart> {
    override fun compare(a: FoodLogChart, b: FoodLogChart): Int = compareValues(a.date, b.date)
}
