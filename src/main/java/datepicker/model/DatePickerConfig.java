package datepicker.model;

import ir.norrenix.diet.utils.datePickerDialog.components.DatePickerCalendar;

/**
 * The picker's state: the selected Jalali year, month (1..12) and day, the year it opened on,
 * and the selectable range. Without a range every day from ten years back to ten years ahead is
 * selectable.
 */
public class DatePickerConfig {

    public int year;
    public int month;
    public int day;

    /**
     * The selected year when the dialog opened; the year list keeps its mark on it.
     */
    public int initialYear;

    public DatePickerCalendar minDate;
    public DatePickerCalendar maxDate;
    public boolean rangeEnabled;

    /**
     * Picking a year goes back to the day grid while this is set.
     */
    public boolean dayViewVisible = true;

    public DatePickerConfig() {
        setFromCalendar(new DatePickerCalendar());
        initialYear = year;
        minDate = new DatePickerCalendar();
        minDate.setDate(year - 10, month, 1);
        maxDate = new DatePickerCalendar();
        maxDate.setDate(year + 10, month, 1);
    }

    public void setFromCalendar(DatePickerCalendar calendar) {
        year = calendar.year;
        month = calendar.month;
        day = calendar.day;
    }

    public void setMinDate(DatePickerCalendar minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(DatePickerCalendar maxDate) {
        this.maxDate = maxDate;
    }

    public void setRangeEnabled(boolean rangeEnabled) {
        this.rangeEnabled = rangeEnabled;
    }

    /**
     * A null date selects today.
     */
    public void setSelectedDate(DatePickerCalendar selectedDate) {
        setFromCalendar(selectedDate != null ? selectedDate : new DatePickerCalendar());
        initialYear = year;
    }
}
