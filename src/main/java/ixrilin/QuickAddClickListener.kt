/*
 * Handles the two quick-add buttons: action 0 dismisses the sheet, and any other action saves the
 * typed activity. Saving locks the sheet, turns the typed kcal into a positive amount and passes
 * one AddActivityLogParams to the view model's add use case, along with three callbacks.
 */
package ixrilin

import android.view.View
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import kotlin.math.abs
import app.diet.util.DateUtils

class QuickAddClickListener(
    private val fragment: QuickAddActivityLogFragment,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_DISMISS = 0
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_DISMISS -> fragment.dismiss()
            else -> {
                // The sheet stays uncancelable until QuickAddObserver handles a change to
                // isLoading or errorMessage.
                fragment.setCancelable(false)
                val viewModel = fragment.viewModel
                // Example: a typed "-120" gives 120, and an empty field is read as "0", which the
                // next check raises to 1.
                var amount = abs(DateUtils.parseIntSafe(viewModel.activityDescription.value ?: "0"))
                // A zero amount is stored as one
                if (amount <= 0) {
                    amount += 1
                }
                viewModel.isSaving.setValue(true)
                viewModel.selectedPosition.setValue(50)
                // The first callback sets isLoading to true, the second stores the log locally
                // with the same amount, and the third does nothing. activityName and currentDate
                // must be non-null here because both are read with !!. The user id comes from the
                // "id" preference and defaults to "-1".
                viewModel.addActivityLogsRemoteAndLocalUseCase.execute(
                    { viewModel.isLoading.setValue(true) },
                    { viewModel.addActivityLogLocal(amount) },
                    {},
                    mutableListOf(
                        AddActivityLogParams(
                            null,
                            viewModel.activityName.value!!.trim(),
                            amount,
                            null,
                            viewModel.currentDate.value!!,
                            viewModel.bentoMainPreferences.prefs.getString("id", "-1") ?: "-1"
                        )
                    )
                )
            }
        }
    }
}
