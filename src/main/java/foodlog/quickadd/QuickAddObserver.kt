/*
 * Single LiveData observer for the quick-add sheet whose kind picks the reaction: 0 for the
 * loading flag, 2 and 3 for amount and description, anything else for error messages.
 */
package foodlog.quickadd

import androidx.lifecycle.Observer
import app.diet.util.AnalyticsTracker

class QuickAddObserver(
    private val fragment: QuickAddBottomSheet,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val file = fragment

        when (kind) {
            0 -> {
                file.setCancelable(true)

                // Expects a non-null Boolean. False only restores cancelability; true shows a
                // toast, logs an analytics event, tells the listener and closes the sheet.
                val added = value as Boolean
                if (added) {
                    val ctx = file.requireContext()
                    android.widget.Toast
                        .makeText(ctx, "غذا با موفقیت اضافه شد", android.widget.Toast.LENGTH_SHORT)
                        .show()

                    AnalyticsTracker.getInstance(ir.norrenix.diet.application.App.context)
                        ?.logEvent("diary_simple_calorie_added")

                    val listener = file.listener
                    listener?.onFoodAdded()

                    file.dismiss()
                }
            }

            // Amount or description changed: 0 when the amount is non-zero, else -2
            2 -> {
                val amountText = value as String
                val vm = file.getViewModel()

                // The absolute value of the parsed amount decides: a parsed -7 counts as 7 and
                // yields 0, while a parsed 0 yields -2.
                vm.mealIndex.value =
                    if (Math.abs(
                            app.diet.util.DateUtils.parseIntSafe(amountText)
                        ) > 0
                    ) 0 else -2
            }

            3 -> {
                // Instead of the description, the trimmed amount is checked, so mealIndex follows
                // the amount whichever field changes.
                val descriptionText = value as String?
                val vm = file.getViewModel()

                vm.mealIndex.value =
                    if (Math.abs(
                            app.diet.util.DateUtils.parseIntSafe(
                                (vm.amount.value ?: "").trim()
                            )
                        ) > 0
                    ) 0 else -2
            }

            else -> {
                // Reached for kind 1, the error messages; cancelling is re-enabled after a failed
                // submit.
                file.setCancelable(true)
                val errorMessage = value as String?
                android.widget.Toast
                    .makeText(file.requireContext(), errorMessage, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
