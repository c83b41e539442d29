/*
 * Collects stateless helpers in a companion object: day-boundary and day-offset arithmetic on
 * epoch millis through java.util.Calendar, parsing and formatting with SimpleDateFormat, Persian
 * calendar output through PersianDate, and tables that map meal and nutrient keys to Persian
 * titles, units and default ratios. Most time helpers use the device's default time zone, while
 * the ISO-style timestamp parsers and formatCurrentTimeGmt work in GMT. getStartOfDay,
 * getEndOfDay, addDays and getDaysBetween are the building blocks that getCycleStart,
 * addHoursToCycle, formatTimeLabel and toTimeOfDay combine with the current clock. Nothing is
 * stored between calls, since calendars and formatters are created per call.
 */
package app.diet.util

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.base.ViewActionRunnable
import fasting.model.FastingTime
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import persiandate.PersianDate
import com.google.android.gms.common.GoogleApiAvailability
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class DateUtils {


    /**
     * Members are reached as DateUtils.name, which is how parseIntSafe and parseFloatSafe call
     * isNumeric.
     */
    companion object DateUtilsHelper {

        val todayFormatted: String
            get() {
                val calendar = Calendar.getInstance().time
                // The default locale makes the month abbreviation follow the device language.
                val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                return dateFormat.format(calendar)
            }

        fun formatCurrentTimeGmt(format: String): String {
            // Locale.ENGLISH keeps digits and names ASCII, so getTimeAgo can parse this output
            // back with its own GMT parser.
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val dateString = Calendar.getInstance().time.time
            return sdf.format(dateString)
        }

        fun addDaysToEndOfDay(timestamp: Long, days: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp

            // The clock is moved to the last millisecond of the day before days are added, so the
            // result is the end of the target day in the default zone.
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999

            calendar.add(Calendar.DAY_OF_MONTH, days)
            return calendar.time.time
        }

        /**
         * Any exception is printed and swallowed, leaving false; null, empty and blank input also
         * give false.
         */
        fun isNumeric(strNum: String?): Boolean {
            var isnum = false
            try {
                if (strNum != null && strNum.trim().isNotEmpty()) {
                    // Whole numbers also pass this float check, so "12", "1.5" and "1e3" all count
                    // as numeric.
                    val doubleTemp = strNum.trim().toFloatOrNull()
                    val intTemp = strNum.trim().toIntOrNull()
                    isnum = doubleTemp != null || intTemp != null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isnum
        }

        /**
         * Zeroes the time of day first, then shifts by whole calendar days, so a negative
         * daysToAdd moves back to an earlier midnight.
         */
        fun addDaysToStartOfDay(date: Long, daysToAdd: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            if (calendar[Calendar.HOUR_OF_DAY] != 0)
                calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)
            return calendar.time.time
        }

        /**
         * Formats midnight of the given instant's local day in the given pattern, with English
         * symbols.
         */
        fun formatStartOfDay(date: Long, format: String): String {
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            if (calendar[Calendar.HOUR_OF_DAY] != 0)
                calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dateString = calendar.time.time
            return sdf.format(dateString)
        }

        @SuppressLint("SimpleDateFormat")
        fun parseDateToMillis(dateStr: String?): Long {
            val format = SimpleDateFormat("yyyy-MM-dd")
            return try {
                // DateFormat.parse reads from the start and ignores trailing text, so
                // "2024-03-05T10:00" parses as the 5th.
                val date = format.parse(dateStr!!)
                date!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
                0
            }

        }

        /**
         * Whole values drop the decimal part: 3.0 gives "3" and 2.5 gives "2.5". Other values go
         * through Float, so extra precision is lost in the printed text.
         */
        fun formatNumber(number: Double): String {
            val numberAsInt = number.toInt()
            return if (number != numberAsInt.toDouble())
                number.toFloat().toString()
            else
                numberAsInt.toString()

        }

        fun getEndOfDay(millis: Long): Long {
            val end = Calendar.getInstance()
            end.timeInMillis = millis
            end[Calendar.HOUR_OF_DAY] = 23
            end[Calendar.MINUTE] = 59
            end[Calendar.SECOND] = 59
            end[Calendar.MILLISECOND] = 999
            return end.time.time
        }

        /**
         * A parse failure propagates as ParseException. A null parse result fails at the !! with
         * NullPointerException.
         */
        @Throws(ParseException::class)
        fun getEndOfDayMillis(dateStr: String, format: String, days: Int): Long {
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            val end = Calendar.getInstance()
            // set end of day
            val date = sdf.parse(dateStr)
            end.timeInMillis = date!!.time

            end[Calendar.HOUR_OF_DAY] = 23
            end[Calendar.MINUTE] = 59
            end[Calendar.SECOND] = 59
            end[Calendar.MILLISECOND] = 999

            end.add(Calendar.DAY_OF_MONTH, days)
            return end.time.time
        }

        fun getStartOfDay(date: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            if (calendar[Calendar.HOUR_OF_DAY] != 0)
                calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time.time
        }

        /**
         * The factor is 10 raised to radix. roundTo(2.346, 2) multiplies by 100 to get 234.6,
         * rounds to 235 and returns 2.35. A radix of 0 or less keeps the factor at 1. roundToInt
         * clamps to the Int range and throws on NaN.
         */
        fun roundTo(value: Double, radix: Int): Double {
            var resultFactor = 1.0

            for (i in 0 until radix) {
                resultFactor *= 10.0
            }
            return (value * resultFactor).roundToInt() / resultFactor
        }

        fun formatTimeLabel(time: Long, showDay: Boolean): String {
            val calendar = Date()
            calendar.time = time
            // "HH" yields hours 0–23, so a time just after midnight is shown as 00:xx.
            val finder = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            // Today's bounds come from the current clock on each call. Any time after today gets
            // the second label, and any time before today's start gets the third.
            val day: String = when {
                time >= getStartOfDay(System.currentTimeMillis()) && time <= getEndOfDay(System.currentTimeMillis()) -> "امروز"
                time > getEndOfDay(System.currentTimeMillis()) -> "فردا"
                else -> "دیروز"
            }

            return if (showDay)
                finder.format(calendar) + " , " + day
            else
                finder.format(calendar)

        }

        /**
         * Saturday is 1 and Friday is 7. Any name that is not an English day name also maps to 1.
         */
        fun dayNameToIndex(dayName: String): Int {
            return when (dayName) {
                "Saturday" -> 1
                "Sunday" -> 2
                "Monday" -> 3
                "Tuesday" -> 4
                "Wednesday" -> 5
                "Thursday" -> 6
                "Friday" -> 7
                else -> 1
            }
        }


        fun formatPersianDateString(givenDateString: String): String {
            // 'Z' is quoted, so it is matched as a literal, and the time is read in GMT.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            // The method returns this empty string when the input cannot be parsed.
            var str = ""
            try {
                var date = sdf.parse(givenDateString)
                var convertedTime = ""
                // The instant was parsed in GMT, but this Calendar uses the default zone, so the
                // Persian date is the local day of that instant.
                val milinildate = Calendar.getInstance()
                milinildate.timeInMillis = date!!.time
                val pd = PersianDate(milinildate)
                var dayOfWeek = ""
                // The remainder of pd.dayNumber divided by 7 selects the weekday name. A remainder
                // of 5 shares the else branch.
                when ((pd.dayNumber % 7).toInt()) {
                    0 -> dayOfWeek = "دوشنبه"
                    1 -> dayOfWeek = "سه شنبه"
                    2 -> dayOfWeek = "چهارشنبه"
                    3 -> dayOfWeek = "پنجشنبه"
                    4 -> dayOfWeek = "جمعه"
                    6 -> dayOfWeek = "یک شنبه"
                    else -> dayOfWeek = "شنبه"
                }
                convertedTime =
                    dayOfWeek + " " + pd.day + " " + pd.monthName + " " + pd.year
                str = convertedTime
            } catch (e: ParseException) {
                e.printStackTrace()

            }
            return str
        }

        /**
         * Calendar.DATE adds calendar days and keeps the wall-clock time, so a day across a
         * daylight-saving change may not be exactly 24 hours.
         */
        fun addDays(date: Long, days: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            calendar.add(Calendar.DATE, days)
            return calendar.timeInMillis
        }

        fun getTimeAgo(givenDateString: String): String {
            // The current moment is printed in GMT and parsed back with the same pattern, which
            // keeps millisecond precision, so both instants come from one parser.
            val dformat = formatCurrentTimeGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            // If either parse fails, the difference stays 0 and the result falls through to the
            // "moments ago" label.
            var different: Long = 0
            try {
                val t1 = simpleDateFormat.parse(givenDateString)
                val t2 = simpleDateFormat.parse(dformat)
                different = t2!!.time - t1!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val secondInMillis: Long = 1000
            val minuteInMillis = secondInMillis * 60
            val hourInMillis = minuteInMillis * 60
            val dayInMillis = hourInMillis * 24
            // Each unit is taken modulo the next larger one. For 90,000,000 ms, days is 1 and the
            // result is the 1-day label. For 3,700,000 ms, days and hours give 0 and 1, so the
            // hour label is chosen.
            val seconds = different / secondInMillis % 60
            val minutes = different / minuteInMillis % 60
            val hours = different / hourInMillis % 24
            val days = different / dayInMillis

            var r = ""
            // Choice of output: 365 days or more gives whole years, 8 to 364 days gives the
            // Persian day and month name, 1 to 7 gives a day count, and below one day gives hours,
            // then minutes, then the "moments ago" label. A future date yields a zero or negative
            // difference, which also ends at the last label.
            if (days > 0) {
                if (days >= 365)
                    r = (days / 365).toString() + " سال قبل"
                else if (days >= 8) {
                    // The quoted 'Z' is only a literal, so this parser is set to GMT and the
                    // date is read as UTC.
                    var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    try {
                        val date = format.parse(givenDateString)
                        val datePickerCalendar = PersianDate()
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = date!!.time
                        // Calendar months start at 0 and setGregorianDate takes them from 1, hence
                        // the +1.
                        datePickerCalendar.setGregorianDate(
                            calendar[Calendar.YEAR],
                            calendar[Calendar.MONTH] + 1,
                            calendar[Calendar.DAY_OF_MONTH]
                        )
                        var month = ""
                        // Persian months 1 to 12 map to their names, and any other value leaves
                        // month empty.
                        when (datePickerCalendar.month) {
                            1 -> month = "فروردین"
                            2 -> month = "اردیبهشت"
                            3 -> month = "خرداد"
                            4 -> month = "تیر"
                            5 -> month = "مرداد"
                            6 -> month = "شهریور"
                            7 -> month = "مهر"
                            8 -> month = "آبان"
                            9 -> month = "آذر"
                            10 -> month = "دی"
                            11 -> month = "بهمن"
                            12 -> month = "اسفند"

                        }
                        r = datePickerCalendar.day.toString() + " " + month
                        return r
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        return "امروز"
                    }

                } else
                    r = "$days روز قبل"
            } else {
                if (hours > 0)
                    r = "$hours ساعت قبل"
                else if (minutes > 0)
                    r = "$minutes دقیقه قبل"
                else
                    r = "لحظاتی قبل"
            }
            return r
        }

        fun getCalendar(millis: Long): Calendar? {
            var calendar: Calendar? = null
            try {
                calendar = Calendar.getInstance()
                calendar.timeInMillis = millis
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return calendar
        }

        /**
         * dur / 86,400,000 is rounded half up. For 36 h, 1.5 rounds to 2. For 2 h, 0.083 rounds to
         * 0, but because dur exceeds 60,000 ms the value 1.083 is used and gives 1. A gap of 30 s
         * still gives 0.
         */
        fun getDaysBetween(endDate: Long, startDate: Long): Int {
            val dur = endDate - startDate
            val days = dur / (24 * 3600000).toFloat()
            // a gap of more than a minute that would round to zero still counts as a day
            return ((if (days.roundToInt() == 0 && dur > 60000) days + 1 else days).roundToInt())
        }

        /**
         * A meal time in the future is first moved back one day. The meal is then moved forward to
         * the latest repeat of its time of day that is not after now, when that repeat is due.
         * Example: meal yesterday at 08:00 and now today at 10:00. End of today minus the meal is
         * about 40 h, so getDaysBetween gives 2. Two days ahead is tomorrow at 08:00, which is
         * still ahead of now, so one day is added to give today at 08:00, and then hours are
         * added.
         */
        fun addHoursToCycle(mealTime: Long, hours: Int): Long {
            var meal = mealTime
            if (meal > System.currentTimeMillis())
                meal = addDays(meal, -1)

            val daysBetween = getDaysBetween(getEndOfDay(System.currentTimeMillis()), meal)
            if (daysBetween > 0) {
                val newDate = addDays(meal, daysBetween)
                if (System.currentTimeMillis() >= newDate) {
                    meal = newDate
                } else {
                    meal = addDays(meal, daysBetween - 1)
                }
            }
            val cal = Calendar.getInstance()
            cal.timeInMillis = meal
            cal.add(Calendar.HOUR_OF_DAY, hours)
            return cal.timeInMillis
        }

        /**
         * Formatting "EEEE" with Locale.ENGLISH yields the English names that dayNameToIndex
         * expects, whatever the device language is.
         */
        fun getDayOfWeekIndex(date: Long): Int {
            val dt = Date()
            val c = Calendar.getInstance()
            dt.time = date
            c.time = dt
            val df =
                SimpleDateFormat("EEEE", Locale.ENGLISH)
            val dayOfWeek = df.format(dt)
            return dayNameToIndex(dayOfWeek)

        }

        /**
         * Returns a Persian label for each English day name. An unexpected name is returned
         * unchanged.
         */
        fun getDayOfWeekName(date: Long): String {
            val dt = Date()
            val c = Calendar.getInstance()
            dt.time = date
            c.time = dt
            val df =
                SimpleDateFormat("EEEE", Locale.ENGLISH)
            val dayOfWeek = df.format(dt)
            return when (dayOfWeek) {
                "Saturday" -> "شنبه"
                "Sunday" -> "1 شنبه"
                "Monday" -> "2شنبه"
                "Tuesday" -> "3شنبه"
                "Wednesday" -> "4شنبه"
                "Thursday" -> "5شنبه"
                "Friday" -> "جمعه"
                else -> dayOfWeek
            }
        }

        /**
         * Uses the same roll-forward as addHoursToCycle, without the hour offset: a future start
         * is moved back one day, then advanced by getDaysBetween days, or by one day fewer if that
         * lands after now.
         */
        fun getCycleStart(startDate: Long): Long {
            var cycleStart = startDate
            if (cycleStart > System.currentTimeMillis())
                cycleStart = addDays(cycleStart, -1)
            val daysBetween = getDaysBetween(getEndOfDay(System.currentTimeMillis()), cycleStart)
            if (daysBetween > 0) {
                val newDate = addDays(cycleStart, daysBetween)
                if (System.currentTimeMillis() >= newDate)
                    cycleStart = newDate
                else
                    cycleStart = addDays(cycleStart, daysBetween - 1)
            }
            return cycleStart
        }

        fun toTimeOfDay(rowDate: Long): FastingTime {
            val calendar = Date()
            calendar.time = rowDate
            // "HH" is the 0–23 hour field, so 00:30 gives "00:30" and hour becomes 0.
            val finder = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            // The day field is 1 for any time from today's start onward, including future days,
            // and 0 for earlier times.
            val time = FastingTime(0, 0, 0)
            if (rowDate >= getStartOfDay(System.currentTimeMillis()) && rowDate <= getEndOfDay(System.currentTimeMillis())) {
                time.day = 1
            } else if (rowDate > getEndOfDay(System.currentTimeMillis())) {
                time.day = 1
            } else {
                time.day = 0
            }
            val m = finder.format(calendar)
            val m2 = m.split(":").toMutableList()
            // The hour and minute are read back from the "HH:mm" text, so they follow the default
            // zone.
            time.hour = m2[0].toInt()
            time.minute = m2[1].toInt()
            return time
        }

        /**
         * An unknown key gives an empty title.
         */
        fun getMealTitle(mealKey: String): String {
            return when (mealKey) {
                "breakfast" -> "صبحانه"
                "snack1" -> "میان‌وعده صبح"
                "lunch" -> "ناهار"
                "snack2" -> "میان‌وعده عصر"
                "snack3" -> "میان‌وعده شب"
                "dinner" -> "شام"
                else -> ""
            }
        }

        /**
         * With a null or empty list, fixed percentages are used, and the six known keys add up to
         * 100. With a list, the ratio of the first entry whose meal equals the key is returned, or
         * null if none matches.
         */
        fun getMealRatio(mealKey: String, mealRatio: List<DietMealRatio>?): Float? {
            return if (mealRatio == null || mealRatio.isEmpty()) when (mealKey) {
                "breakfast" -> 20f
                "snack1" -> 10f
                "lunch" -> 35f
                "snack2" -> 10f
                "snack3" -> 5f
                "dinner" -> 20f
                else -> 0f
            }
            else mealRatio.firstOrNull { it.meal == mealKey }?.ratio
        }

        /**
         * If isGooglePlayServicesAvailable returns 0, the block is wrapped in ViewActionRunnable
         * and run on AsyncTask's executor. Otherwise block runs at once on the calling thread with
         * null.
         */
        fun checkInternetAndRun(block: (String?) -> Unit) {
            val status = GoogleApiAvailability.getInstance()
            if (status.isGooglePlayServicesAvailable(App.context) == 0)
                AsyncTask.execute(ViewActionRunnable(block))
            else{
                block(null)

            }
        }

        /**
         * An unknown key is returned as its own label.
         */
        fun getFactLabel(fact: String): String {
            return when (fact) {
                "fiberAmount" -> "فیبر"
                "carbohydrateAmount" -> "کربوهیدرات"
                "fatAmount" -> "چربی"
                "saturatedFatAmount" -> "اسید چرب اشباع"
                "transFatAmount" -> "اسید چرب ترانس"
                "polyunsaturatedFatAmount" -> "اسید های چرب چند غیر اشباع"
                "monounsaturatedFatAmount" -> "اسیدهای چرب تک غیر اشباع"
                "proteinAmount" -> "پروتئین"
                "cholesterolAmount" -> "کلسترول"
                "sugarAmount" -> "شکر"
                "sodiumAmount" -> "سدیم"
                "calciumAmount" -> "کلسیم"
                "potassiumAmount" -> "پتاسیم"
                "magnesiumAmount" -> "منیزیم"
                "phosphorAmount" -> "فسفر"
                "ironAmount" -> "آهن"
                "calorieAmount" -> "کالری"
                else -> fact
            }
        }

        /**
         * Unknown keys fall back to the gram unit, and calorieAmount uses a calorie label instead
         * of a mass unit.
         */
        fun getFactUnit(fact: String): String {
            return when (fact) {
                "fiberAmount" -> "گرم"
                "carbohydrateAmount" -> "گرم"
                "fatAmount" -> "گرم"
                "saturatedFatAmount" -> "گرم"
                "transFatAmount" -> "گرم"
                "polyunsaturatedFatAmount" -> "گرم"
                "monounsaturatedFatAmount" -> "گرم"
                "proteinAmount" -> "گرم"
                "cholesterolAmount" -> "میلی گرم"
                "sugarAmount" -> "گرم"
                "sodiumAmount" -> "میلی گرم"
                "calciumAmount" -> "میلی گرم"
                "potassiumAmount" -> "میلی گرم"
                "magnesiumAmount" -> "میلی گرم"
                "phosphorAmount" -> "میلی گرم"
                "ironAmount" -> "میلی گرم"
                "calorieAmount" -> "کالری"
                else -> "گرم"
            }
        }

        /**
         * Input passes the isNumeric check first. "1.5" passes it, but toInt then throws, and the
         * caught exception gives 0. Null, blank and non-numeric input also give 0.
         */
        fun parseIntSafe(string: String?): Int {
            return try {
                if (DateUtils.isNumeric(string)) string!!.trim().toInt() else 0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

        }

        /**
         * Kotlin's toFloat trims surrounding whitespace, so " 2.5 " returns 2.5 even though this
         * call does not trim.
         */
        fun parseFloatSafe(string: String?): Float {
            return try {
                if (DateUtils.isNumeric(string)) string!!.toFloat() else 0f
            } catch (e: Exception) {
                e.printStackTrace()
                0f
            }

        }

        /**
         * Produces "day monthName year" from PersianDate, using the local day of the instant.
         */
        fun formatFullDate(date: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            val pc = PersianDate(calendar)

            val day = pc.day
            val monthName = pc.monthName
            val year = pc.year
            return day.toString() + " " + monthName + " " + year
        }

        /**
         * Because pattern has a default and comes first, callers that keep the default must pass
         * date by name. Output uses the device locale and zone.
         */
        fun convertMilliSecondToDate(pattern: String = "yyyy-MM-dd", date: Long): String {
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            return formatter.format(calendar.time)
        }

        /**
         * The result is the iranianDate text that PersianDate builds for the local calendar day of
         * the instant.
         */
        fun toIranianDate(dayTime: Long): String {
            val cal = Calendar.getInstance()
            cal.timeInMillis = dayTime
            return PersianDate(cal).iranianDate
        }

    }

}
