package ir.norrenix.diet.recipe.view.nux.cookingSteps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import recipe.GetRecipeByIdUseCase

/**
 * title, description, isBookmarked and isLoading start with no value; errorMessage also accepts
 * null.
 */
class RecipeCookingLastStepViewModel(
        private val useCaseBookmarkRecipe: GetRecipeByIdUseCase
) : ViewModel() {
    var title = MutableLiveData<String>()
    var description = MutableLiveData<String>()

    var isBookmarked = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String?>()
    var isLoading = MutableLiveData<Boolean>()

}
