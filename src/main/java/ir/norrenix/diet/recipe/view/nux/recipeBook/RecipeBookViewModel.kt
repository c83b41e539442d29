/*
 * Holds the LiveData state for a recipe book screen: the category list, an image list derived from
 * it, and the subcategory response and suggested recipe for the selected category. selectCategory
 * first searches an in-memory cache of earlier responses. On a miss it calls the subcategories use
 * case, whose callbacks fill the cache and update the display flags. extractCatImages does nothing
 * until allCategories holds a value.
 */
package ir.norrenix.diet.recipe.view.nux.recipeBook

import app.ui.listeners.DispatchingClickListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import recipe.AllCategoriesUseCase
import recipe.SubCategoriesUseCase
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import ir.norrenix.diet.recipe.data.remote.models.ResponseAllCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories
import app.coroutine.launcher.CoroutineUseCase
import kotlinx.coroutines.launch
import home.kitchenshopping.ErrorPoster.postErrorMessage
import recipe.category.RecipeCatRecipeAndId

class RecipeBookViewModel(
        val useCaseGetAllCategory: AllCategoriesUseCase,
        private val useCaseGetRecipeCategorySubCategories: SubCategoriesUseCase
) : ViewModel() {

    val allCategories = MutableLiveData<ResponseAllCategories>()
    val selectedCategory = MutableLiveData<CategoryNux>()
    val categoryImages = MutableLiveData<List<String>>()
    val subCategories = MutableLiveData<ResponseRecipeCategorySubCategories>()
    /**
     * Entries are only appended, so one id can appear more than once. Adding to the list changes
     * its contents but not the LiveData value, so observers are not notified.
     */
    val categorySubCategoriesCache = MutableLiveData<MutableList<RecipeCatRecipeAndId>>(mutableListOf())
    val suggestedRecipe = MutableLiveData<RecipeNux>()


    val loading = MutableLiveData<Boolean>()
    val notFoundVisible = MutableLiveData<Boolean>()
    val initialFlag = MutableLiveData<Boolean>(false)
    val loadingVisible = MutableLiveData<Boolean>(false)
    val errorVisible = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()
    val showSearch = MutableLiveData<Boolean>(true)
    val showResults = MutableLiveData<Boolean>(false)

    val selectedCategoryName = MutableLiveData<String>()
    val categoryClickListener: View.OnClickListener = DispatchingClickListener(this)

    // Deselected images first, then selected ones, without nulls
    fun extractCatImages() {
        val categories = allCategories.value
        if (categories != null) {
            // Example: categories A(select s1, deselect d1) and B(select null, deselect d2) give
            // [d1, d2, s1]. The null is dropped, so positions shift when any image is missing.
            val selectImages = categories.categories.map { it.selectImage }.toMutableList()
            val deselectImages = categories.categories.map { it.deselectImage }.toMutableList()
            deselectImages.addAll(selectImages)
            categoryImages.value = deselectImages.filterNotNull().toMutableList()
        }
    }

    fun selectCategory(category: String?) {
        viewModelScope.launch {
            // Cleared first so the previous category's suggestion is not shown while the new one
            // is found.
            suggestedRecipe.value =null

            selectedCategoryName.value = category


            //Returning from cache
            val categories = categorySubCategoriesCache.value?.findLast { it.catId == category }?.response
            if (categories != null) {
                suggestedRecipe.value = categories.suggestion
                showResults.value = true // the header shows once the suggestion has come
                subCategories.value = categories
            } else {
                // On a miss the flags are reset before the request. notFoundVisible is set back to
                // false only by the third callback.
                loadingVisible.value = false
                notFoundVisible.value = true
                errorVisible.value = false
                useCaseGetRecipeCategorySubCategories.launch(
                        {
                            // The response is cached before the display updates, so selecting the
                            // same category again is answered from the cache. If the cache value
                            // is null, nothing is stored.
                            categorySubCategoriesCache.value?.add(
                                    RecipeCatRecipeAndId(category!!, it)
                            )
                            suggestedRecipe.value = it.suggestion
                            showResults.value = true
                            subCategories.value = it
                            loadingVisible.value = true
                        },
                        {
                            // A failure adds nothing to the cache, so selecting this category
                            // again repeats the request.
                            postErrorMessage(it, errorMessage)
                            loadingVisible.value = false
                            errorVisible.value = true
                        },
                        {
                            notFoundVisible.value = false
                        },
                        category, CoroutineUseCase.ExecutionMode.MODE_CANCEL_JOIN_PREVIOUS_OR_RUN
                )
            }
        }
    }


}
