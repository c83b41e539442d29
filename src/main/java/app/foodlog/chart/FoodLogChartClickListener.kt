/*
 * Handles three chart buttons, chosen by kind: 0 and 1 set the model's forward flag true or false
 * before shifting the date range, and any other kind clears the error and reloads.
 */
package app.foodlog.chart

import android.view.View
import ir.norrenix.diet.foodAndLog.foodLog.view.chartFragment.FoodLogChartFragmentViewModel

class FoodLogChartClickListener(
    private val viewModel: FoodLogChartFragmentViewModel,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                viewModel.forward.value = true
                viewModel.shiftDateRange()
            }
            1 -> {
                viewModel.forward.value = false
                viewModel.shiftDateRange()
            }
            else -> {
                // The error is hidden and loading raised before loadChartData is called, so the
                // view leaves its error state first.
                viewModel.errorVisible.value = false
                viewModel.errorMessage.value = null
                viewModel.loading.value = true
                viewModel.loadChartData()
            }
        }
    }
}
