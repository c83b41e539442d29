/*
 * Stores a successful search response for SearchObserver, which rebuilds the list from it, and
 * flags whether it has no packages.
 */
package ui.searchpackage

import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel

class SearchResultHandler(private val viewModel: SearchPackageViewModel):  (ResponseSearchPackage) -> Unit {

    override fun invoke(rsp: ResponseSearchPackage) {
        viewModel.searchResult.value = rsp
        viewModel.isEmpty.value = rsp.packages.isEmpty()
    }

}
