/*
 * Reacts to the quick-add view model's LiveData, with the branch fixed at construction by the
 * action index. Each branch casts the new value to the type it expects, so an observer must only
 * observe data of that type: Boolean for loading, and String for the error and the amount. The
 * amount branch and the name branch both recompute selectedPosition from the typed kcal, so
 * editing either field updates it.
 */
package ixrilin

import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.application.App
import kotlin.math.absoluteValue
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils

class QuickAddObserver(
    private val fragment: QuickAddActivityLogFragment,
    private val action: Int
) : Observer<Any?> {

    companion object {
        private const val ACTION_LOADING = 0
        private const val ACTION_ERROR = 1
        private const val ACTION_ACTIVITY_DESC = 2
    }

    override fun onChanged(t: Any?) {
        when (action) {
            ACTION_LOADING -> {
                fragment.setCancelable(true)
                // False only unlocks the sheet, with no toast, event or dismissal.
                if (t as Boolean) {
                    Toast.makeText(fragment.requireContext(), "فعالیت با موفقیت اضافه شد", Toast.LENGTH_SHORT)
                        .show()
                    AnalyticsTracker.getInstance(App.context)
                        ?.logEvent("diary_simple_activity_calorie_added")
                    fragment.listener?.onLogAdded()
                    fragment.dismiss()
                }
            }

            ACTION_ERROR -> {
                fragment.setCancelable(true)
                // Only the message is shown, and the sheet stays open so the user can retry.
                Toast.makeText(fragment.requireContext(), t as String, Toast.LENGTH_SHORT).show()
            }

            ACTION_ACTIVITY_DESC -> {
                val text = t as String
                // Example: a typed "250" sets 0, and "0" sets -2.
                fragment.viewModel.selectedPosition.setValue(
                    if (DateUtils.parseIntSafe(text).absoluteValue <= 0) -2 else 0
                )
            }

            else -> {
                // The name changed: the rule reads the kcal typed, not the name.
                val text = fragment.viewModel.activityDescription.value ?: ""
                fragment.viewModel.selectedPosition.setValue(
                    if (DateUtils.parseIntSafe(text).absoluteValue <= 0) -2 else 0
                )
            }
        }
    }
}
