package app.diet.util

import java.util.Calendar

class CalendarUtils {
    companion object {
        /**
         * Uses the default time zone and locale. The year is the week's: the last days of December
         * in week 1 belong to the next year, the first days of January in week 52 or 53 to the last.
         */
        fun getYearWeek(timestamp: Long): Pair<Int, Int> {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            val week = calendar.get(Calendar.WEEK_OF_YEAR)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR) + when {
                week == 1 && month == Calendar.DECEMBER -> 1
                week >= 52 && month == Calendar.JANUARY -> -1
                else -> 0
            }
            return Pair(year, week)
        }
    }

}
