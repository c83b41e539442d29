/*
 * Cooking state shared across the activity; isLoading and isCompleted hold no value until set.
 */
package ir.norrenix.diet.recipe.view.nux.cookingSteps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData

class RecipeCookingViewModel : ViewModel() {
    var isLoading = MutableLiveData<Boolean>()
    var isCompleted = MutableLiveData<Boolean>()
}
