/*
 * Works out a diet's total length and its span so far in days through DateUtils, and hands both to
 * the callback in a single call.
 */
package app.diet

import app.diet.util.DateUtils
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * Passes the diet's total days and the days since its start to [result].
 */
class DietDateRangeCalculator {
    fun calculateDateRange(diet: Data, result: (Pair<Int, Int>) -> Unit) {
        val helper = DateUtils
        val totalTime = helper.getDaysBetween(helper.getEndOfDay(diet.endDate), diet.startDate)
        // A diet whose start lies in the future reports 1 instead of a measured day count.
        val remainingTime = if (diet.startDate > System.currentTimeMillis()) {
            1
        } else {
            helper.getDaysBetween(
                helper.getEndOfDay(System.currentTimeMillis()),
                helper.getStartOfDay(diet.startDate),
            )
        }
        // The first value is the total length and the second is the span so far.
        val pair = Pair(totalTime, remainingTime)
        result(pair)
    }
}
