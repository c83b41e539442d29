/*
 * Callback that ignores the list it receives and sets the quick-add view model's isLoading to
 * true.
 */
package foodlog.quickadd

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel

class MarkListLoadedHandler(
    private val viewModel: QuickAddFoodLogViewModel
) : Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
        viewModel.isLoading.value = true
    }
}
