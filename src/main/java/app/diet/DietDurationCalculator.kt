package app.diet

import app.diet.util.DateUtils
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * Measures the days from the diet's start to today and passes them to the caller.
 */
class DietDurationCalculator {
    fun provideDurationDays(diet: Data, result: (Int) -> Unit) {
        val helper = DateUtils
        // Argument order is start then today, the reverse of DietDateRangeCalculator's order.
        val progress = helper.getDaysBetween(
            helper.getStartOfDay(diet.startDate),
            helper.getStartOfDay(System.currentTimeMillis()),
        )
        result(progress)
    }
}
