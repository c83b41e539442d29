package ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import home.shopping.AddShoppingListItemUseCase

class ViewModelAddRecipeFoodToShoppingList(
    useCaseAddShoppingListItem: AddShoppingListItemUseCase,
) : ViewModel() {

    val addShoppingListItemUseCase = useCaseAddShoppingListItem
    var selectedIngredients: MutableLiveData<List<Ingredient>> = MutableLiveData()
    var selectedCount: MutableLiveData<Int> = MutableLiveData()
    var addResult: MutableLiveData<Any> = MutableLiveData()

    var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Sets the list and its size together so the two LiveData values match. An empty list gives a
     * count of 0.
     */
    fun setSelectedIngredients(selected: List<Ingredient>) {
        selectedIngredients.j(selected)
        selectedCount.j(selected.size)
    }
}
