package pickers

import android.widget.NumberPicker
import ir.norrenix.diet.utils.view.ReminderPickerView

/**
 * Keeps the reminder's time text in step with its pickers: kind 0 is the hour wheel, any other the
 * minute wheel. Shown as "HH:MM".
 */
class ReminderTimeChangeListener(private val view: ReminderPickerView, private val kind: Int) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val hour = if (kind == 0) newVal else view.hourPicker.value
        val minute = if (kind == 0) view.minPicker.value else newVal
        view.reminderTime?.text = (if (hour < 10) "0$hour" else hour.toString()) + ":" + (if (minute < 10) "0$minute" else minute.toString())
    }
}
