/*
 * A no-argument function that, when invoked, passes its stored water log to the view model's
 * addWaterLog.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class AddWaterLogLambda(val viewModel : CoachFragmentViewModel , val waterLog : WaterLog) : Function0<Unit> {
    override fun invoke() {
        viewModel.addWaterLog(waterLog)
    }
}
