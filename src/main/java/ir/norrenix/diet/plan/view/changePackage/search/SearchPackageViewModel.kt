/*
 * Loads meal-package suggestions for a diet, meal and day one page at a time and exposes the
 * results as LiveData for a screen to observe. Each call to search clears pending work on both use
 * cases and raises isLoading for page 0 or isLoadingMore for later pages. It then requests 20
 * packages through the suggestion use case. Errors go to errorMessage, and both loading flags drop
 * when the request finishes.
 */
package ir.norrenix.diet.plan.view.changePackage.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.diet.mealpackage.SearchPackageUseCase
import app.diet.mealpackage.SuggestPackageUseCase

import app.ui.sheet.setResponseMessage

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import ir.norrenix.diet.network.models.diet.searchMeal.SuggestPackageParams

class SearchPackageViewModel(
    val suggestPackageUseCase: SuggestPackageUseCase,
    val searchPackageUseCase: SearchPackageUseCase
) : ViewModel() {

    var suggestResult = MutableLiveData<ResponseSuggestPackage>()
    var packages = MutableLiveData<List<Package>>()
    var searchResult = MutableLiveData<ResponseSearchPackage>()
    var isLoading = MutableLiveData<Boolean>()
    var isLoadingMore = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    var isSearching = MutableLiveData<Boolean>()
    var isEmpty = MutableLiveData<Boolean>()

    /**
     * For example, page 0 sets isLoading and replaces suggestResult, while page 3 sets
     * isLoadingMore and appends copies of its packages to the list already stored there.
     */
    fun search(dietId: String, meal: String, page: Int, day: String) {
        searchPackageUseCase.compositeDisposable.clear()
        suggestPackageUseCase.compositeDisposable.clear()
        if (page == 0) isLoading.setValue(true) else
            isLoadingMore.setValue(true)

        suggestPackageUseCase.execute(
            true,
            onSuccess = {
                if (page == 0) {
                    suggestResult.setValue(it)
                } else {
                    (suggestResult.value?.packages as MutableList<Package>?)?.addAll(it.packages.map { pkg->
                      pkg.copy()
                    })
                }
                if (isLoading.value == true || isLoadingMore.value == true) {
                    // packages receives copies of this page only, while suggestResult keeps every
                    // page; packages and isEmpty update only while a loading flag is still true.
                    packages.setValue(it.packages.map { pkg->pkg.copy() }.toMutableList())
                    isEmpty.setValue(it.packages.isEmpty())
                }
            },
            onError = {
                setResponseMessage(it, errorMessage)

            },
            onFinish = {
                isLoading.setValue(false)
                isLoadingMore.setValue(false)

            },
            SuggestPackageParams(dietId, meal, page, 20, day)
        )
    }

}
