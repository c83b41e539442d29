/*
 * Button handler of the quick-add sheet that builds a quick calorie entry and sends it to the add
 * use case.
 */
package foodlog.quickadd

import android.view.View
import app.foodlog3.AddFoodLogsUseCase

class QuickAddClickListener(
    private val fragment: QuickAddBottomSheet,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val file = fragment
        // Kind 0 closes the sheet, any other kind submits the quick entry
        when (kind) {
            0 -> {
                file.dismiss()
                return
            }
        }
        val viewModel = file.getViewModel()

        // Blocks dismissal while the request runs; QuickAddObserver makes the sheet cancelable
        // again on a loading change or an error.
        file.setCancelable(false)
        // Negative input counts as positive, so a parsed -120 gives 120.
        var amount = Math.abs(
            app.diet.util.DateUtils
                .parseIntSafe(viewModel.amount.value ?: "0")
        )

        // An empty or zero amount is sent as 1
        if (amount <= 0) {
            amount += 1
        }

        viewModel.addSuccess.value = true
        viewModel.mealIndex.value = 50

        // Meal and date must be non-null, which onViewCreated ensures; the user id falls back to
        // "-1" when the preference is missing.
        viewModel.addFoodLogsRemoteAndLocalUseCase.execute(
            MarkListLoadedHandler2(viewModel),
            RefreshLocalLogHandler(viewModel),
            { },
            AddFoodLogsUseCase.Params(
                date = viewModel.currentDate.value!!,
                meals = mutableListOf(
                    viewModel.meal.value!!),
                foods = arrayListOf(),
                userId = viewModel.bentoMainPreferences.prefs.getString("id", "-1")!!,
                quickTitle = viewModel.description.value,
                quickCalorie = amount)
        )
    }
}
