package ir.norrenix.diet.utils.persianDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.norrenix.diet.utils.CNumberPicker;

import java.util.Calendar;

/**
 * A Persian (Jalali) date picker: year, month and day wheels, starting on today's date. Months are
 * 1..12 by name; the day wheel follows the month's length (31 days in the first six months, 30 in
 * the next five, Esfand 29, or 30 in a leap year).
 */
public class PersianDatePicker extends LinearLayout {

    /**
     * Called with the new date whenever one of the wheels changes it, by hand or through a setter.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int newYear, int newMonth, int newDay);
    }

    private static final int MIN_YEAR = 1300;
    private static final int MAX_YEAR = 1450;

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    private final CNumberPicker yearPicker;
    private final CNumberPicker monthPicker;
    private final CNumberPicker dayPicker;

    private OnDateChangedListener onDateChangedListener;

    public PersianDatePicker(Context context) {
        this(context, null);
    }

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        int[] today = toJalali(Calendar.getInstance());

        yearPicker = addWheel(context);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(today[0]);

        monthPicker = addWheel(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setValue(today[1]);

        dayPicker = addWheel(context);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(monthLength(today[0], today[1]));
        dayPicker.setValue(today[2]);

        NumberPicker.OnValueChangeListener wheelListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
                notifyDateChanged();
            }
        };
        yearPicker.setOnValueChangedListener(wheelListener);
        monthPicker.setOnValueChangedListener(wheelListener);
        dayPicker.setOnValueChangedListener(wheelListener);
    }

    private CNumberPicker addWheel(Context context) {
        CNumberPicker picker = new CNumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        onDateChangedListener = listener;
    }

    public int getYearValue() {
        return yearPicker.getValue();
    }

    public void setYearValue(int year) {
        yearPicker.setValue(year);
        updateDayRange();
        notifyDateChanged();
    }

    public int getMonthValue() {
        return monthPicker.getValue();
    }

    public void setMonthValue(int month) {
        monthPicker.setValue(month);
        updateDayRange();
        notifyDateChanged();
    }

    public int getDayValue() {
        return dayPicker.getValue();
    }

    public void setDayValue(int day) {
        dayPicker.setValue(day);
        notifyDateChanged();
    }

    /**
     * Shortens or lengthens the day wheel to the selected month; a day past the new end moves to
     * the last day (NumberPicker clamps it).
     */
    private void updateDayRange() {
        dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
    }

    private void notifyDateChanged() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(getYearValue(), getMonthValue(), getDayValue());
        }
    }

    /**
     * Days in a Jalali month.
     */
    static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeapYear(year) ? 30 : 29;
    }

    /**
     * The 33-year cycle: years 1, 5, 9, 13, 17, 22, 26 and 30 of each cycle are leap. It agrees
     * with toJalali and with the calendar for the years the picker offers.
     */
    static boolean isLeapYear(int year) {
        int inCycle = year % 33;
        return inCycle == 1 || inCycle == 5 || inCycle == 9 || inCycle == 13
                || inCycle == 17 || inCycle == 22 || inCycle == 26 || inCycle == 30;
    }

    /**
     * The Jalali year, month (1..12) and day of a Gregorian date, counted from the day number of
     * the date in 33-year cycles of 12053 days and 4-year runs of 1461 days. For example
     * 21 March 2025 is 1404/1/1.
     */
    static int[] toJalali(Calendar calendar) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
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
}
