/*
 * Keeps the ingredients a user has picked, with their count, as LiveData, and passes a list of
 * shopping-list items to the add-item use case, publishing its result or error to observers.
 */
package ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import home.shopping.AddShoppingListItemUseCase
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem

class ViewModelAddRecipeFoodToShoppingList(
    useCaseAddShoppingListItem: AddShoppingListItemUseCase,
) : ViewModel() {

    val addShoppingListItemUseCase = useCaseAddShoppingListItem
    var selectedIngredients: MutableLiveData<List<Ingredient>> = MutableLiveData()
    var selectedCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Typed Any, so observers must know the use case's result type to use it.
     */
    var addResult: MutableLiveData<Any> = MutableLiveData()

    var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Uses setValue, so it must be called on the main thread; the count always equals the list
     * size, and an empty list gives 0.
     */
    fun setSelectedIngredients(selected: List<Ingredient>) {
        selectedIngredients.setValue(selected)
        selectedCount.setValue(selected.size)
    }

    /**
     * Sends the items in one request. loadingState turns true when they were added, false when
     * the request failed, in which case errorMessage holds the reason.
     */
    suspend fun addToShoppingList(items: List<ShoppingListFoodItem>) {
        // The items are wrapped in ParamsAddShoppingListItem; addResult receives whatever value
        // the use case hands to block.
        addShoppingListItemUseCase.launch(
            block = {
                addResult.value = it
                loadingState.value = true
            },
            onError = {
                errorMessage.value = it.message
                loadingState.value = false
            },
            params = ParamsAddShoppingListItem(items)
        )
    }
}
