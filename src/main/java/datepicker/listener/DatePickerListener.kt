package datepicker.listener

import java.util.Calendar

/**
 * Receives the date picked in DatePickerDialogFragment: [id] is the dialog's mode passed back
 * unchanged, [cal] the picked day as a Gregorian calendar, and day/month/year the picker's own
 * (Persian) fields.
 */
interface DatePickerListener {
    fun onDateSet(id: Int, cal: Calendar, day: Int, month: Int, year: Int)
}
