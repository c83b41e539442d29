package ir.norrenix.diet.recipe.view.nux.cookingSteps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recipe.cooking.submitLastStepAction
import recipe.GetRecipeByIdUseCase

/**
 * title, description, isBookmarked and isLoading start with no value.
 */
class RecipeCookingLastStepViewModel(
        val useCaseBookmarkRecipe: GetRecipeByIdUseCase
) : ViewModel() {
    var title = MutableLiveData<String>()
    var description = MutableLiveData<String>()

    var isBookmarked = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()

    /**
     * Run by the bookmark button of the last step's layout (RecipeCookingLastStepBinding2).
     */
    suspend fun toggleBookmark() = submitLastStepAction(this)

}
