/*
 * Reacts to changes in the edit sheet's LiveData, chosen by index. It reports updates or deletions
 * to the sheet's listener and closes the sheet, shows errors as a toast, and marks a zero calorie
 * input through duration.
 */
package app.hilt.bottomsheet

import android.widget.Toast
import androidx.lifecycle.Observer
import app.diet.util.DateUtils

// 0: log updated, 1: log deleted, 2: error message, any other index: calorie input changed
class ObserverHandler(
    private val owner: QuickAddActivityLogEditDialog,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(index) {
            0 -> with (owner) {
                // The cast throws if a null or non-Boolean value is posted.
                val it = value as Boolean
                isCancelable = (true)
                if (it) {
                    listener?.onLogUpdated(viewModel.activityLog.value!!)
                    dismiss()
                }
            }
            1 -> with (owner) {
                val it = value as Boolean
                isCancelable = (true)
                if (it) {
                    // Reports the sheet's own log field, which onDetach later sets to null.
                    listener?.onLogDeleted(activityLog!!)
                    dismiss()
                }
            }
            2 -> with (owner) {
                val it = value as String
                isCancelable = (true)
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
            else -> with (owner) {
                val int = value as String
                // If the text parses to 0, duration becomes -2, while 120 gives 0.
                viewModel.duration.setValue(if (Math.abs(DateUtils.parseIntSafe(int)) <= 0) -2 else 0)
            }
        }
    }
}
