/*
 * Holds the kitchen recipe suggestion use case passed in at construction, and exposes
 * sub-category, loading, error-message and progress state as mutable LiveData; showProgress starts
 * false and the others start empty.
 */
package ir.norrenix.diet.home.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import recipe.KitchenRecipeSuggestionUseCase
import ir.norrenix.diet.recipe.data.remote.models.SubCategory

class HomeViewModel(
    useCaseGetKitchenRecipeSuggestion: KitchenRecipeSuggestionUseCase,
    ) : ViewModel() {

    val kitchenRecipeSuggestion = useCaseGetKitchenRecipeSuggestion
    var subCategories = MutableLiveData<SubCategory>()
    var loading = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String?>()
    var showProgress = MutableLiveData(false)
}
