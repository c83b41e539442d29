package ir.norrenix.diet.recipe.view.nux.cookingSteps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r_2

/**
 * Shared by every fragment that obtains it through activityViewModels.
 */
class RecipeCookingViewModel : ViewModel() {
    var isLoading = r_2<Boolean>()
    var isCompleted = MutableLiveData<Boolean>()
}
