package pickers

import android.view.View
import ir.norrenix.diet.utils.view.ReminderPickerView

/**
 * Tapping an active reminder row (mode 0) opens or closes its time pickers; the placeholder mode
 * the row starts with does nothing.
 */
class ReminderClickListener(private val view: ReminderPickerView, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode != 0) return
        view.relPickers?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }
}
