package app.diet.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The water, weight and calorie share lists head each week with getYearWeek's (year, week) of its days. */
class CalendarUtilsTest {

    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun theLastDaysOfDecemberBelongToWeekOneOfTheNextYear() {
        Locale.setDefault(Locale("fa", "IR"))
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        fun at(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.timeInMillis
        // the week of Saturday 27 December 2025 holds 1 January 2026
        assertEquals(2026 to 1, CalendarUtils.getYearWeek(at(2025, Calendar.DECEMBER, 31)))
        assertEquals(2026 to 1, CalendarUtils.getYearWeek(at(2026, Calendar.JANUARY, 1)))
    }
}
