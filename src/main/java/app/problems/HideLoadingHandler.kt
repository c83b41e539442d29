/*
 * Callback that turns the problem list's loading flag off when invoked, taking no argument.
 */
package app.problems

import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel

class HideLoadingHandler(
    private val viewModel: ProblemsListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.value = false
    }
}
