/*
 * Reacts to one of the edit sheet's LiveData fields, chosen by action. Action 0 focuses the input
 * with a resizing keyboard, 1 recomputes calories from durationText and 2 toasts a message. Action
 * 3 and the else branch report an update or a delete to the listener and dismiss once their flag
 * is true. Each cast expects the type of the bound field and throws on a mismatch.
 */
package app.ui.sheet

import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import app.diet.util.DateUtils
import kotlin.math.abs

class EditLogObserver(private val fragment: EditActivityLogFragment, private val action: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (action) {
            0 -> {
                data as ActivityLog
                fragment.dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                fragment.binding!!.inputField.requestFocus()
            }
            1 -> {
                data as String
                // The parsed text is made positive and then truncated, so "12.8" gives 12, while
                // "0.4" truncates to 0 and clears calories just like a zero value.
                if (abs(DateUtils.parseFloatSafe(data))>0) {
                    fragment.updateCalorieByPercent(abs(DateUtils.parseFloatSafe(data)).toInt())
                } else {
                    fragment.updateCalorieByPercent(0)
                }
            }

            2 -> {
                data as String
                fragment.setCancelable(true)
                Toast.makeText(fragment.context, data, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                data as Boolean
                fragment.setCancelable(true)
                if (data) {
                    fragment.listener?.onLogUpdated(fragment.viewModel.activityLog.value!!)
                    fragment.dismiss()
                }
            }
            else -> {
                data as Boolean
                fragment.setCancelable(true)
                if (data) {
                    fragment.listener?.onLogDeleted(fragment.activityLog!!)
                    fragment.dismiss()
                }
            }
        }
    }
}
