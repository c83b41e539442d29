/*
 * Holds the state for one sub-category recipe list and fetches it through
 * SubCategoryRecipesUseCase. loadRecipes sets the loading flags according to whether page is the
 * first one. It passes a success callback that publishes the response, count and empty state, and
 * an error callback that posts the message and decides whether to offer retry.
 */
package ir.norrenix.diet.recipe.view.subCategoryDetail

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.listeners.DispatchingClickListener
import dagger.hilt.android.lifecycle.HiltViewModel
import home.kitchenshopping.ErrorPoster.postErrorMessage
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import javax.inject.Inject
import kotlinx.coroutines.launch
import recipe.SubCategoryRecipesUseCase

@HiltViewModel
class RecipesBySubCategoryViewModel @Inject constructor(
    private val useCaseGetSubCategoryRecipes: SubCategoryRecipesUseCase
) : ViewModel() {

    var recipes = MutableLiveData<ResponseSubCategoryRecipe>()
    var isLoading = MutableLiveData<Boolean>()
    var isLoadingMore = MutableLiveData<Boolean>(false)
    var subCategoryId = MutableLiveData<String?>()
    var type = MutableLiveData<String?>()
    var typePersian = MutableLiveData<String?>()
    var page = MutableLiveData(0)
    var pageSize = MutableLiveData(20)
    var count = MutableLiveData<Int>(0)
    var showRetry = MutableLiveData<Boolean>(false)
    var showEmpty = MutableLiveData<Boolean>(true)
    var errorMessage = MutableLiveData<String>()

    fun loadRecipes() {
        viewModelScope.launch {
            // Page 0 raises isLoading, while a later page such as 2 raises isLoadingMore instead;
            // page.value!! throws if page was set to null.
            isLoading.value = page.value == 0
            showRetry.value = false
            isLoadingMore.value = page.value!! > 0
            useCaseGetSubCategoryRecipes.launch({ it ->
                recipes.value = it
                // Emptiness is judged only on the first page, so an empty later page leaves
                // showEmpty unchanged.
                if (page.value == 0)
                    showEmpty.value = it.recipes.isEmpty()
                isLoading.value = false
                isLoadingMore.value = false
                count.value = it.count
            }, {
                isLoading.value = false
                postErrorMessage(it, errorMessage)
                isLoadingMore.value = false
                // Retry is offered only when loading the first page fails.
                showRetry.value = page.value == 0
            }, {

            }, SubCategoryRecipesUseCase.SubCategoryRecipesParams(
                subCategoryId.value!!, type.value!!, page.value ?: 0
            ))
        }
    }

    val retryClickListener: View.OnClickListener = DispatchingClickListener(this)
}
