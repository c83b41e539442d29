/*
 * Callback passed first to the add use case; invoking it ignores the list and sets isLoading true.
 */
package foodlog.quickadd

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel

class MarkListLoadedHandler2(
    private val viewModel: QuickAddFoodLogViewModel
) : Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
        viewModel.isLoading.value = true
    }
}
