/*
 * Handles the submit and cancel buttons of a VelveLinBottomSheet. Submit copies both pickers into
 * the sheet's reminder, passes it with the meal index on, then closes. Any other action code only
 * closes.
 */
package reminder

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.CNumberPicker

class MealDialogClickListener(private val dialog: VelveLinBottomSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            VelveLinBottomSheet.defaultCode -> {
                dialog.reminder.hour = dialog.requireView().findViewById<CNumberPicker>(R.id.hourPicker).value
                dialog.reminder.minute = dialog.requireView().findViewById<CNumberPicker>(R.id.minPicker).value
                // The listener is cleared on detach; without one, the choice is dropped but the
                // sheet still closes.
                dialog.listener?.onMealSelected(dialog.reminder, dialog.mealIndex)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
