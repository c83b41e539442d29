package datepicker.listener;

/**
 * The dialog that owns the day and year pages; they read and change its selected date.
 */
public interface DatePickerHost {
}
