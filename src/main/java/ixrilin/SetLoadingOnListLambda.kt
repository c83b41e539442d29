package ixrilin

import ir.norrenix.diet.exercise.view.ixriLin.QuickAddActivityLogViewModel

class SetLoadingOnListLambda(
    private val viewModel: QuickAddActivityLogViewModel
) : (List<*>) -> Unit {

    /**
     * The list contents are ignored; any result only forwards true to isLoading.
     */
    override fun invoke(result: List<*>) {
        viewModel.isLoading.setValue(true)
    }
}
