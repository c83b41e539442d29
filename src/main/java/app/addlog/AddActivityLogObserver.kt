package app.addlog

import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import app.diet.util.DateUtils

/**
 * Observes several sheet values, one role per position. 0 resizes the dialog for the keyboard and
 * focuses the input, and 1 recomputes calories from the typed duration. 2 shows a message, and
 * other positions close the sheet after a save.
 */
class AddActivityLogObserver(private val sheet: AddActivityLogSheet, private val position: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (position) {
            0 -> {
                sheet.dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                sheet.binding!!.inputField.requestFocus()
            }
            1 -> {
                val duration = value as String
                // A parsed -30 counts as 30 minutes, while 0 takes the else branch and resets
                // calories to 0.
                if (Math.abs(DateUtils.parseIntSafe(duration)) > 0) {
                    sheet.viewModel.status.setValue(0)
                    sheet.updateCalories(Math.abs(DateUtils.parseIntSafe(duration)))
                } else {
                    sheet.viewModel.status.setValue(-2)
                    sheet.updateCalories(0)
                }
            }
            2 -> {

                // Re-enables the cancelling that the save button turned off, so the user can leave
                // after a message.
                sheet.setCancelable(true)
                Toast.makeText(sheet.requireContext(), value as String?, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val isSaved  = value as Boolean
                // A false value is ignored, so the sheet stays open and non-cancelable.
                if(isSaved) {
                    sheet.setCancelable(true)
                    sheet.listener?.onExerciseAdded(sheet.exercise!!)
                    sheet.dismiss()
                }

            }
        }
    }
}
