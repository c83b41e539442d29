package app.diet.util

import java.util.Calendar

class CalendarUtils {
    companion object {
        /**
         * Uses the default time zone and locale. YEAR is the calendar year, not the week-based
         * year.
         */
        fun getYearWeek(timestamp: Long): Pair<Int, Int> {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return Pair(calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_YEAR))
        }
    }

}
