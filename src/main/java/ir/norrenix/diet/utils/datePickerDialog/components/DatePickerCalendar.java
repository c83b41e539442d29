package ir.norrenix.diet.utils.datePickerDialog.components;

import java.text.ParseException;
import java.util.Calendar;

/**
 * A day of the date picker: year, month (1..12) and day are Jalali, and the gregorian fields hold
 * the same day (month 1..12). A new instance is today.
 */
public class DatePickerCalendar {

    public int year;
    public int month;
    public int day;

    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;

    public DatePickerCalendar() {
        this(Calendar.getInstance());
    }

    public DatePickerCalendar(Calendar calendar) {
        gregorianYear = calendar.get(Calendar.YEAR);
        gregorianMonth = calendar.get(Calendar.MONTH) + 1;
        gregorianDay = calendar.get(Calendar.DAY_OF_MONTH);
        int[] jalali = toJalali(gregorianYear, gregorianMonth, gregorianDay);
        year = jalali[0];
        month = jalali[1];
        day = jalali[2];
    }

    /**
     * Sets the Jalali date; the gregorian fields follow.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        int[] gregorian = toGregorian(year, month, day);
        gregorianYear = gregorian[0];
        gregorianMonth = gregorian[1];
        gregorianDay = gregorian[2];
    }

    public void set(int year, int month, int day) {
        setDate(year, month, day);
    }

    /**
     * The start of this day in the default time zone.
     */
    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(gregorianYear, gregorianMonth - 1, gregorianDay);
        return calendar.getTimeInMillis();
    }

    /**
     * The weekday of a Jalali date counted from Saturday (0) to Friday (6), the order of the
     * week_days array. For example 1404/1/1 (a Friday) gives 6.
     */
    public int getDayOfWeek(int year, int month, int day) throws ParseException {
        if (month < 1 || month > 12 || day < 1 || day > monthLength(year, month)) {
            throw new ParseException(year + "/" + month + "/" + day, 0);
        }
        int[] gregorian = toGregorian(year, month, day);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(gregorian[0], gregorian[1] - 1, gregorian[2]);
        // Calendar counts Sunday as 1 and Saturday as 7.
        return calendar.get(Calendar.DAY_OF_WEEK) % 7;
    }

    /**
     * Same as getDayOfWeek: the number of cells before the given day in a week row starting on
     * Saturday.
     */
    public int dayOfWeek(int year, int month, int day) throws ParseException {
        return getDayOfWeek(year, month, day);
    }

    /**
     * The 33-year cycle: years 1, 5, 9, 13, 17, 22, 26 and 30 of each cycle are leap.
     */
    public static boolean isLeapYear(int year) {
        int inCycle = year % 33;
        return inCycle == 1 || inCycle == 5 || inCycle == 9 || inCycle == 13
                || inCycle == 17 || inCycle == 22 || inCycle == 26 || inCycle == 30;
    }

    public static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeapYear(year) ? 30 : 29;
    }

    /**
     * The Jalali year, month and day of a Gregorian date (month 1..12), counted from the day
     * number of the date in 33-year cycles of 12053 days and 4-year runs of 1461 days. For example
     * 21 March 2025 is 1404/1/1.
     */
    public static int[] toJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Leap days are counted up to the year whose February has passed.
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    /**
     * The Gregorian year, month (1..12) and day of a Jalali date: the days since the Jalali epoch,
     * then the Gregorian date of that day count. For example 1404/1/1 is 21 March 2025.
     */
    public static int[] toGregorian(int year, int month, int day) {
        long jy = year - 979;
        long days = 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4
                + (month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
        long gDays = days + 79;
        long gy = 1600 + 400 * (gDays / 146097);
        gDays %= 146097;
        boolean leap = true;
        if (gDays >= 36525) {
            gDays--;
            gy += 100 * (gDays / 36524);
            gDays %= 36524;
            if (gDays >= 365) {
                gDays++;
            } else {
                leap = false;
            }
        }
        gy += 4 * (gDays / 1461);
        gDays %= 1461;
        if (gDays >= 366) {
            leap = false;
            gDays--;
            gy += gDays / 365;
            gDays %= 365;
        }
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gDays >= monthDays[gm]) {
            gDays -= monthDays[gm];
            gm++;
        }
        return new int[]{(int) gy, gm + 1, (int) gDays + 1};
    }
}
