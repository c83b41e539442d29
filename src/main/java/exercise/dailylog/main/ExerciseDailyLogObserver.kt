/*
 * Keeps the daily log screen's list adapter in step with values observed from the view model, and
 * the action code given at construction decides how each value is read. LOGS replaces the whole
 * adapter list. DELETED_LOG removes the entry with the same id and shows a short toast. Any other
 * code replaces an equal entry with the edited log and shows a toast. After a delete or edit is
 * handled, the matching view model field is set back to null, and null values are skipped, so that
 * follow-up emission does nothing.
 */
package exercise.dailylog.main

import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainFragment

class ExerciseDailyLogObserver(
    val fragment: ExerciseDailyLogMainFragment,
    val action: Int
) :
    Observer<Any?> {
    companion object {
        const val LOGS = 0
        const val DELETED_LOG = 1
    }

    override fun onChanged(t: Any?) {
        when (action) {
            LOGS -> {
                // Unchecked cast: the value must be a list of ActivityLog. notifyDataSetChanged
                // redraws every row because no diff is computed.
                val list = t as MutableList<ActivityLog>
                fragment.adapter.run {
                    items = list
                    notifyDataSetChanged()
                }
            }
            DELETED_LOG -> {
                val activityLog = t as ActivityLog?
                activityLog?.let { deletedLog ->
                    Toast.makeText(
                        fragment.requireContext(),
                        "\u0641\u0639\u0627\u0644\u06cc\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062d\u0630\u0641 \u0634\u062f",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.adapter.run {
                        // The entry is matched by id, not by equality, so an item whose other
                        // fields differ from the deleted log still matches.
                        val deletedItem = items.find { it.id == deletedLog.id }
                        deletedItem?.let {
                            val deletedItemIndex = items.indexOf(it)
                            if (deletedItemIndex != -1 && deletedItemIndex < items.size) {
                                items = items.toMutableList().apply { removeAt(deletedItemIndex) }
                                notifyItemRemoved(deletedItemIndex)
                                // Rows from the removed index onward move up one position, so they
                                // are refreshed as well.
                                notifyItemRangeChanged(
                                    deletedItemIndex,
                                    itemCount
                                )
                            } else {
                                notifyDataSetChanged()
                            }
                        } ?: notifyDataSetChanged()
                    }
                    fragment.viewModel.deletedLog.value = null
                }
            }
            // Any other action handles an edited log
            else -> {
                val activityLog = t as ActivityLog?
                activityLog?.let { editedLog ->
                    Toast.makeText(
                        fragment.requireContext(),
                        "\u0641\u0639\u0627\u0644\u06cc\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.adapter.run {
                        // indexOf relies on ActivityLog's equals. If no entry compares equal, the
                        // adapter is left unchanged and only the toast and the reset happen.
                        val editedItemIndex = items.indexOf(editedLog)
                        if (editedItemIndex != -1 && editedItemIndex < items.size) {
                            items = items.toMutableList().apply { set(editedItemIndex, editedLog) }
                            notifyItemChanged(editedItemIndex)
                            notifyItemRangeChanged(editedItemIndex, itemCount)
                        }
                    }
                    fragment.viewModel.editedLog.value = null
                }
            }
        }
    }
}
