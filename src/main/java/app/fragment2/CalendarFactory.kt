/*
 * Returns a Calendar in the default time zone and locale, set to the given millisecond timestamp.
 */
package app.fragment2

import java.util.Calendar

object CalendarFactory {

    @JvmStatic
    fun createCalendar(tag: String, timestamp: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar
    }
}
