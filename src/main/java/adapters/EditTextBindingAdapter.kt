/*
 * Text-setting extensions for dates: full-date text, relative day names with a PersianDate
 * day-and-month fallback, a prompt when no date is set, meal titles, and a week caption. Day
 * matching passes every timestamp through DateUtils.addDaysToStartOfDay and tests equality. Week
 * matching compares Calendar year and WEEK_OF_YEAR pairs.
 */
@file:JvmName("EditTextBindingAdapter")

package adapters

import android.widget.TextView
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import java.util.Calendar
import persiandate.PersianDate

fun TextView.setTimeText(time: Long) {
    text = DateUtils.formatFullDate(time)
}

fun TextView.setRelativeDateText(time: Long?) {

    // A null time gets the same today text as a matching date.
    if (time == null) {
        text = this.context.resources.getString(R.string.today)
    } else {
        // Each stamp goes through addDaysToStartOfDay so the when below can test plain equality;
        // offsets 0, -1 and 1 give the three reference values.
        val todayMillis = DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), 0)
        val yesterdayMillis = DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), -1)
        val tomorrowMillis = DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), 1)
        val itemTimeMillis = DateUtils.addDaysToStartOfDay(time, 0)
        // Only today's text comes from resources; the other two labels are fixed strings.
        text = when (itemTimeMillis) {
            todayMillis -> this.context.resources.getString(R.string.today)
            yesterdayMillis -> "دیروز"
            tomorrowMillis -> "فردا"

            else -> {
                // Any other date shows as day number, space and month name from PersianDate, with
                // no year, so the same day in another year reads the same.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                val persianDate = PersianDate(calendar)
                buildString {
                    append(persianDate.day)
                    append(' ')
                    append(persianDate.monthName())
                }
            }
        }
    }
}

fun TextView.setDateOrPrompt(timestamp: Long?) {
    text = when (timestamp) {
        // Null shows a fixed prompt string instead of a date.
        null -> "انتخاب تاریخ"
        else -> DateUtils.formatFullDate(timestamp)
    }
}

fun TextView.setMealName(meal: String) {
    text = DateUtils.getMealTitle(meal)
}

fun TextView.setWeekRangeText(weekNumber: Int, year: Int) {
    val currentWeek = Pair(
        first = Calendar.getInstance().get(Calendar.YEAR),
        second = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
    )

    // Week and year must both match; a week number alone would recur every year.
    val isCurrentWeek = weekNumber == currentWeek.second && year == currentWeek.first

    text = if (isCurrentWeek) {
        "این هفته"
    } else {
        // The previous week is read from the date 7 days back, so a change of year needs no
        // week-number arithmetic.
        val isPastWeek = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -7)
        }.let {
            Pair(it.get(Calendar.YEAR), it.get(Calendar.WEEK_OF_YEAR))
        }.let { pastWeek ->
            weekNumber == pastWeek.second && year == pastWeek.first
        }

        if (isPastWeek) {
            "هفته گذشته"
        } else {

            val calendar = Calendar.getInstance().apply {
                // clear() drops every field, current time included, so the date depends only on
                // the week and year set next and falls on that week's first day for the default
                // locale.
                clear()
                set(Calendar.WEEK_OF_YEAR, weekNumber)
                set(Calendar.YEAR, year)
            }

            val startDate = calendar.time
            // Adding 6 days gives the last day of the same 7-day week.
            calendar.add(Calendar.DAY_OF_MONTH, 6)
            val endDate = calendar.time

            val (startTimestamp, endTimestamp) = Pair(startDate.time, endDate.time)
            val currentPersianDate = PersianDate()
            val startPersianDate = PersianDate(Calendar.getInstance().apply {
                timeInMillis = startTimestamp
            })
            val endPersianDate = PersianDate(Calendar.getInstance().apply {
                timeInMillis = endTimestamp
            })

            buildString {
                // Same month prints "start - end month"; different months put a month name on each
                // side. Within one year, the year is appended only when it differs from the
                // current PersianDate year. A span across years always shows both years.
                if (startPersianDate.year == endPersianDate.year) {
                    if (startPersianDate.month == endPersianDate.month) {
                        if (startPersianDate.year == currentPersianDate.year) {
                            append(startPersianDate.day)
                            append(" - ")
                            append(endPersianDate.day)
                            append(' ')
                            append(endPersianDate.monthName())
                        } else {
                            append(startPersianDate.day)
                            append(" - ")
                            append(endPersianDate.day)
                            append(' ')
                            append(endPersianDate.monthName())
                            append(' ')
                            append(endPersianDate.year)
                        }
                    } else {
                        if (startPersianDate.year == currentPersianDate.year) {
                            append(startPersianDate.day)
                            append(' ')
                            append(startPersianDate.monthName())
                            append(" - ")
                            append(endPersianDate.day)
                            append(' ')
                            append(endPersianDate.monthName())
                        } else {
                            append(startPersianDate.day)
                            append(' ')
                            append(startPersianDate.monthName())
                            append(" - ")
                            append(endPersianDate.day)
                            append(' ')
                            append(endPersianDate.monthName())
                            append(' ')
                            append(endPersianDate.year)
                        }

                    }
                } else {
                    append(startPersianDate.day)
                    append(' ')
                    append(startPersianDate.monthName())
                    append(' ')
                    append(startPersianDate.year)
                    append(" - ")
                    append(endPersianDate.day)
                    append(' ')
                    append(endPersianDate.monthName())
                    append(' ')
                    append(endPersianDate.year)
                }
            }
        }
    }
}
