/*
 * Backs a recipe search screen. search() reads the query, page and page size from its own LiveData
 * fields, runs the search use case, and publishes the result, loading flag, total count and
 * empty-state flags for the view to observe. The animation and message fields start in a prompt
 * state. setLottieCanNotFound or setLottieError switch them, but only when page is 0, so later
 * pages never replace the first-page visuals. All fields are public MutableLiveData, so the view
 * can set searchText and page before calling search.
 */
package ir.norrenix.diet.recipe.view.search

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import home.kitchenshopping.ErrorPoster.postErrorMessage
import recipe.SearchRecipeUseCase
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import kotlinx.coroutines.launch
import app.ui.listeners.DispatchingClickListener
import app.diet.util.ScreenUtils

class RecipeSearchViewModel(
    val appContext: Context,
    val screenUtils: ScreenUtils,
    private val useCaseSearchRecipe: SearchRecipeUseCase
) : ViewModel() {

    val searchResult: MutableLiveData<ResponseSubCategoryRecipe?> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val hasPreviousPage: MutableLiveData<Boolean?> = MutableLiveData(false)
    val searchText: MutableLiveData<String?> = MutableLiveData("")
    val page: MutableLiveData<Int?> = MutableLiveData(0)
    val pageSize: MutableLiveData<Int?> = MutableLiveData(20)
    val totalCount: MutableLiveData<Int?> = MutableLiveData(0)

    // UI-related LiveData
    val lottieResId = MutableLiveData(R.raw.coock_book)
    /**
     * Sizes are converted from dp to pixels once, at construction. The prompt animation is 160x93
     * dp, while the not-found and error states both use 110x110 dp.
     */
    val lottieWidth = MutableLiveData(screenUtils.dpToPx(160f).toInt())
    val lottieHeight = MutableLiveData(screenUtils.dpToPx(93f).toInt())
    val isLottieVisible = MutableLiveData(true)
    val isErrorVisible = MutableLiveData(false)
    val messageText = MutableLiveData("نام غذای مورد نظر خود را وارد کنید.")
    val messageColor = MutableLiveData(ContextCompat.getColor(appContext, R.color.secondary_text_nux))


    val isEmptyState = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()

    val clickListener: View.OnClickListener = DispatchingClickListener(this)

    private fun setLottieCanNotFound() {
        lottieResId.value = R.raw.cant_find
        lottieWidth.value = screenUtils.dpToPx(110f).toInt()
        lottieHeight.value = screenUtils.dpToPx(110f).toInt()
        isLottieVisible.value = true
        isErrorVisible.value = false
        messageText.value = "غذا مورد نظر پیدا نشد"
        messageColor.value = ContextCompat.getColor(appContext, R.color.secondary_text_nux)
    }

    /**
     * Unlike the not-found state, this also sets isErrorVisible to true. The message comes from
     * the failure and is empty when it has none.
     */
    private fun setLottieError(message: String) {
        lottieResId.value = R.raw.error
        lottieWidth.value = screenUtils.dpToPx(110f).toInt()
        lottieHeight.value = screenUtils.dpToPx(110f).toInt()
        isLottieVisible.value = true
        isErrorVisible.value = true
        messageText.value = message
        messageColor.value = ContextCompat.getColor(appContext, R.color.secondary_text_nux)
    }

    fun search() {
        viewModelScope.launch {
            // Only the first page shows the full loading indicator. For example, page 0 gives true
            // here, while page 2 gives false and sets hasPreviousPage to true instead; both
            // callbacks reset it to false.
            isLoading.value = page.value == 0
            isLottieVisible.value = false
            // page must be non-null at this point, even though the request parameters below fall
            // back to 0 for a null page.
            hasPreviousPage.value = page.value!! > 0

            // The query is trimmed and must be non-null. A null pageSize falls back to 20.
            useCaseSearchRecipe.launch(
                block = {
                    searchResult.value = it
                    if (page.value == 0) {
                        // Emptiness is judged only on page 0, so an empty later page still
                        // replaces searchResult but leaves the current animation and message as
                        // they are.
                        isEmptyState.value = it.recipes.isEmpty()
                        if (it.recipes.isEmpty()) {
                            setLottieCanNotFound()
                        }
                    }
                    isLoading.value = false
                    hasPreviousPage.value = false
                    totalCount.value = it.count
                },
                onError = {
                    postErrorMessage(it, errorMessage)
                    hasPreviousPage.value = false
                    isLoading.value = false
                    if (page.value == 0) setLottieError(it.message.orEmpty())
                },
                onComplete = {},
                params = SearchRecipeUseCase.SearchRecipeParams(
                    searchText.value!!.trim(),
                    page.value ?: 0, pageSize.value ?: 20
                )
            )
        }
    }
}
