/*
 * Holds the LiveData for one cooking-step page. The title, instruction, step number and image URL
 * start empty, canGoBack and canGoNext start true, and the loading, bookmark and rating flags
 * start false.
 */
package ir.norrenix.diet.recipe.view.nux.cookingSteps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction

class RecipeCookingStepsViewModel : ViewModel() {

    var stepTitle = MutableLiveData<String>()
    var currentInstruction = MutableLiveData<Instruction>()
    var stepNumber = MutableLiveData<String>()
    var imageUrl = MutableLiveData<String?>()

    var canGoBack = MutableLiveData(true)
    var canGoNext = MutableLiveData(true)


    var isLoading = MutableLiveData(false)
    var isBookmarked = MutableLiveData(false)
    var isRated = MutableLiveData(false)


}
