// Stand-in for the PersianDate library (package persiandate, served by no reachable registry): a Jalali date over
// an instant, with the members the app calls.
package persiandate;

import java.util.Calendar;

/**
 * One day: a moment in time and its Jalali (Persian) year, month (1..12) and day. Built from now, from a
 * Calendar, or set from a Gregorian date.
 */
public class PersianDate {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    /** Weekday names, Monday first (the Julian day number modulo 7 is 0 on a Monday). */
    private static final String[] DAY_NAMES = {
            "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یک شنبه"
    };

    private long millis;
    private int year;
    private int month;
    private int day;
    private long dayNumber;

    public PersianDate() {
        this(Calendar.getInstance());
    }

    public PersianDate(Calendar calendar) {
        setFrom(calendar);
    }

    /** Sets the date from a Gregorian year, month (1..12) and day; the time of day is kept. */
    public void setDate(int year, int month, int day) {
        Calendar calendar = calendar();
        calendar.set(year, month - 1, day);
        setFrom(calendar);
    }

    public void setGregorianDate(int year, int month, int day) {
        setDate(year, month, day);
    }

    /** Sets the date from a Jalali year, month (1..12) and day; the time of day is kept. */
    public PersianDate initJalaliDate(int year, int month, int day) {
        // Days since the Jalali epoch, then the Gregorian date of that day count.
        long jy = year - 979;
        long days = 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + (month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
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
        setDate((int) gy, gm + 1, (int) gDays + 1);
        return this;
    }

    /** The Gregorian date as yyyy-MM-dd. */
    public String getGregorianDateString() {
        Calendar calendar = calendar();
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        return calendar.get(Calendar.YEAR) + "-" + (m < 10 ? "0" : "") + m + "-" + (d < 10 ? "0" : "") + d;
    }

    public void addDay() {
        addDays(1);
    }

    public void subDay() {
        addDays(-1);
    }

    private void addDays(int days) {
        Calendar calendar = calendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        setFrom(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getMillis() {
        return millis;
    }

    /** The Julian day number of the date (modulo 7: 0 on a Monday). */
    public long getDayNumber() {
        return dayNumber;
    }

    public String getMonthName() {
        return MONTH_NAMES[month - 1];
    }

    public String monthName() {
        return getMonthName();
    }

    /** The weekday's name; the callers write it before the day's number ("weekday day month"). */
    public String getDayOfMonth() {
        return DAY_NAMES[(int) (dayNumber % 7)];
    }

    /** The day of the month as text. */
    public String dayText() {
        return String.valueOf(day);
    }

    /** year/month/day, as 1404/01/05. */
    public String getIranianDate() {
        return format();
    }

    public String format() {
        return year + "/" + (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
    }

    @Override
    public String toString() {
        return format();
    }

    private Calendar calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private void setFrom(Calendar calendar) {
        millis = calendar.getTimeInMillis();
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        // Days since the Gregorian epoch, as in the date picker's conversion: whole years, the leap days up to
        // the year whose February has passed, and the days before the month.
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        // 1 January 2000 (day count 1086152 here) is Julian day 2451545.
        dayNumber = days - 1086152 + 2451545;
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        if (days < 186) {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }
}
