/*
 * Holds one water log given at construction and, on each call, posts that same log to the view
 * model's waterLog.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class CoachWaterLogCallback(
    private val viewModel: CoachFragmentViewModel,
    private val waterLog: WaterLog
) : () -> Unit {

    override fun invoke() {
        viewModel.waterLog.setValue(waterLog)
    }
}
