/*
 * Defers setting the coach view model's weightLog until invoked, then posts the held log, which
 * may be null.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

public class PostWeightLogAction(
    private val viewModel: CoachFragmentViewModel,
    private val weightLog: WeightLog?,
) : () -> Unit {
    override fun invoke() {
        viewModel.weightLog.setValue(weightLog)
    }
}
