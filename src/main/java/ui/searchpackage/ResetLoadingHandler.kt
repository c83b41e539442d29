/*
 * Clears the searching flag, which SearchObserver forwards to the listener as loading finished.
 */
package ui.searchpackage

import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel

class ResetLoadingHandler(private val viewModel: SearchPackageViewModel) : () -> Unit{

    override fun invoke() {
        viewModel.isSearching.value = false
    }

}
