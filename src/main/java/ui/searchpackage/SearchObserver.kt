/*
 * Feeds view model updates into the fragment's list and listener: packages are appended and
 * pagination turned on, a new search result replaces the list, and the loading flag is passed on.
 */
package ui.searchpackage

import androidx.lifecycle.Observer
import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import app.diet.util.EndlessScrollListener

// caseId picks the handled data: 0 package list, 1 search result, otherwise loading state
class SearchObserver(private val fragment: SearchPackageFragment, private val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                val packages = it as List<Package>
                fragment.adapter.addPackages(packages)
                // The fragment must have set scrollListener first, as a null value fails this
                // cast.
                fragment.binding!!.recyclerView.addOnScrollListener(
                    fragment.scrollListener as EndlessScrollListener
                )
            }
            1 -> {
                val rsp = it as ResponseSearchPackage?
                fragment.adapter.packages.clear()
                fragment.adapter.notifyDataSetChanged()
                // Pagination stays off until the packages observer adds the scroll listener again.
                fragment.binding!!.recyclerView.clearOnScrollListeners()
                rsp?.let { fragment.adapter.addPackages(it.packages) }
            }
            else -> {
                it as Boolean
                fragment.listener?.onLoadingChanged(it)
            }
        }
    }
}
