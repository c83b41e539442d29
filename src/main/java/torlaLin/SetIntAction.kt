/*
 * Stores a received number as the remaining days to start; toInt truncates, so 2.7 becomes 2.
 */
package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

internal class SetIntAction(private val viewModel: TorlaLinViewModel) : (Number) -> Unit {
    override fun invoke(it: Number) {
        viewModel.remainingDaysToStart.setValue(it.toInt())
    }

}
