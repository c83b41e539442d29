/*
 * Handles the submit and cancel buttons of a TimePickerBottomSheet. Submit writes the picked hour
 * and minute into the sheet's reminder, passes it on, then closes. Any other action code only
 * closes.
 */
package reminder

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.CNumberPicker

class TimeDialogClickListener(private val dialog: TimePickerBottomSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            TimePickerBottomSheet.defaultCode -> {
                dialog.reminder.hour = dialog.requireView().findViewById<CNumberPicker>(R.id.hourPicker).value
                dialog.reminder.minute = dialog.requireView().findViewById<CNumberPicker>(R.id.minPicker).value
                // Without an attached listener, the update stays in the reminder and nothing is
                // notified.
                dialog.listener?.onTimeSelected(dialog.reminder)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
