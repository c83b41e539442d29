/*
 * Callback that publishes each received water log as the view model's current waterLog value.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class WaterLogPublisher(private val viewModel: CoachFragmentViewModel) : (WaterLog) -> Unit {
    override fun invoke(t: WaterLog) {
        viewModel.waterLog.value = t
    }
}
