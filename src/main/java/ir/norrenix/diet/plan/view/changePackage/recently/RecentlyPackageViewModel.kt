/*
 * Holds recently used packages as LiveData for display and selection. Deleting passes the chosen
 * items' recentlyPackageEntity values to a use case and then recomputes isEmpty from the current
 * list.
 */
package ir.norrenix.diet.plan.view.changePackage.recently

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ixravia.RecentlyPackageModel
import diet.recent.GetRecentMealUseCase
import diet.recent.SaveRecentMealsUseCase

class RecentlyPackageViewModel(
    val getRecentlyPackagesUseCase: GetRecentMealUseCase,
    private val deleteRecentlyPackagesUseCase: SaveRecentMealsUseCase
) : ViewModel() {
    var ixraVia = MutableLiveData<List<RecentlyPackageModel>>()
    var selectedPackage = MutableLiveData<RecentlyPackageModel>()
    /**
     * Starts as true, so the view reads as empty before any list is loaded.
     */
    var isEmpty = MutableLiveData<Boolean>(true)

    fun deleteRecent(list: List<RecentlyPackageModel>) {
        // isEmpty is recalculated only in the third callback, and ixraVia itself is left unchanged
        // by this method.
        deleteRecentlyPackagesUseCase.execute(
            {},
            {},
            {
                // A null list counts as empty; ixraVia is read as it stands when this
                // callback runs.
                isEmpty.value = ixraVia.value.isNullOrEmpty()
            },
            list.map { it.recentlyPackageEntity }.toMutableList()
        )
    }


}
