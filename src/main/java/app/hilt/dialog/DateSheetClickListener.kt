package app.hilt.dialog

import android.view.View
import app.diet.util.DateUtils

/** Action 0 closes the sheet; any other action reports the selected date and closes it. */
class DateSheetClickListener(
    private val fragment: KitchenExpireDateBottomSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { // Cancel
                fragment.dismiss()
            }
            else -> { // Confirm
                // selectedDate is set in setupListeners, so confirming before that throws. A null
                // listener means the sheet only closes.
                fragment.listener?.onDateSelected(
                    DateUtils.parseDateToMillis(fragment.selectedDate!!.gregorianDateString)
                )
                fragment.dismiss()
            }
        }
    }
}
