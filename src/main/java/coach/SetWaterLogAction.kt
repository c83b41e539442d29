/*
 * Deferred action that holds a water log captured at construction and publishes it to the view
 * model's waterLog when run.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class SetWaterLogAction(private val viewModel: CoachFragmentViewModel, private val waterLog: WaterLog) : () -> Unit {
    override fun invoke() {
        viewModel.waterLog.value = waterLog
    }
}
