/*
 * Drives the kitchen screen by chaining loads: the kitchen list, then the grocery categories of
 * its items, then their foods, and finally grouping items by category into groupedItems for
 * display. Each step writes LiveData and then starts the next, so groupShoppingItems depends on
 * kitchenList and groceryCategoryList already being set. A separate path loads recipe suggestions
 * into kitchenRecipes. The user's selection lives in shoppingItems, with itemCount following its
 * size. deleteItems strips that selection from both the grouped view and the kitchen list, then
 * regroups.
 */
package ir.norrenix.diet.home.view.kitchenShopping.kitchen

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.food.usecase.CheckFoodsExistsUseCase
import coach.DispatchingClickListener
import coach.notifyListChanged
import grocery.GroceryCategoryUseCase
import home.shopping.ShoppingListGrouper
import kitchen.DeleteKitchenItemUseCase
import home.usecase.GetKitchenListUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseKitchenList
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems
import ir.norrenix.diet.recipe.data.remote.models.SubCategory
import kotlinx.coroutines.launch
import recipe.KitchenRecipeSuggestionUseCase

class KitchenViewModel(
    private val useCaseGetKitchenList: GetKitchenListUseCase,
    val useCaseGetGroceryByIds: GroceryCategoryUseCase,
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val useCaseGroupShoppingListItems: ShoppingListGrouper,
    private val useCaseGetKitchenRecipeSuggestion: KitchenRecipeSuggestionUseCase,
    val useCaseDeleteKitchenItem: DeleteKitchenItemUseCase
) : ViewModel() {

    var isLoading = MutableLiveData(false)

    var kitchenList = MutableLiveData<ResponseKitchenList>()
    var groceryCategoryList = MutableLiveData<List<GroceryCategory>>()

    var foods = MutableLiveData<List<Food>>()

    var groupedItems = MutableLiveData<List<ShoppingListGropedItems>>()
    /**
     * Starts as an empty list that addItems, removeItems and deleteItems change in place, and
     * addItems and removeItems set itemCount to its size afterwards.
     */
    var shoppingItems = MutableLiveData<MutableList<ShoppingItemWithFood>>(mutableListOf())
    var itemCount = MutableLiveData(0)

    var isLoadingList = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    var isLoadingRecipes = MutableLiveData(true)
    /**
     * Gate for both loaders: it starts true and becomes false in the recipe load's onComplete,
     * after which loadKitchenList and loadRecipeSuggestions return immediately.
     */
    var isEnabled = MutableLiveData(true)
    var hasError = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()

    var kitchenRecipes = MediatorLiveData<SubCategory>()

    var hasRecipeError = MutableLiveData(true)
    var recipeErrorMessage = MutableLiveData<String>()

    var isItemsDeleted = MutableLiveData<Boolean>()
    var toastMessage = MutableLiveData<String>()

    val onItemClickListener: View.OnClickListener = DispatchingClickListener(this)

    /**
     * used for loading the kitchen list
     */
    fun loadKitchenList() {
        // Returns without loading once isEnabled is false or unset; otherwise clears the error and
        // empty flags so a retry starts from a neutral state.
        if (isEnabled.value != true) return
        isLoadingList.value = true
        hasError.value = false
        isListEmpty.value = false
        viewModelScope.launch {
            useCaseGetKitchenList.launch(
                block = {
                    kitchenList.value = it
                    if (it.shoppingListItemList.isNullOrEmpty()) {
                        // An empty list skips the category and food requests entirely and reports
                        // empty straight away.
                        groupedItems.notifyListChanged()
                        isListEmpty.value = true
                        isLoadingList.value = false
                    } else {
                        // Passing true makes the category callback go on to getFoods, which ends
                        // in groupShoppingItems.
                        getGroceryCategoryList(true)
                    }
                },
                onError = {
                    hasError.value = true
                    errorMessage.value = it.message
                },
                onComplete = { isLoadingList.value = false }
            )
        }
    }

    fun loadRecipeSuggestions() {
        if (isEnabled.value != true) return
        isLoadingRecipes.value = true
        // hasRecipeError stays true while the request runs and is cleared only in onComplete,
        // whichever of block or onError ran.
        hasRecipeError.value = true
        viewModelScope.launch {
            useCaseGetKitchenRecipeSuggestion.launch(
                block = {
                    kitchenRecipes.value = it.kitchen
                    isLoadingRecipes.value = it.kitchen.recipes.isNotEmpty()
                },
                onError = {
                    isLoadingRecipes.value = false
                    recipeErrorMessage.value = it.message
                },
                onComplete = {
                    isEnabled.value = false
                    hasRecipeError.value = false
                }
            )
        }
    }

    /**
     * Requires kitchenList and groceryCategoryList to be set, or the !! throws; foods may still be
     * null when no item has a food. The callback publishes the groups and derives isListEmpty from
     * them.
     */
    fun groupShoppingItems() {
        useCaseGroupShoppingListItems.groupItems(
            kitchenList.value!!.shoppingListItemList,
            groceryCategoryList.value!!,
            foods.value
        ) {
            groupedItems.value = it
            isListEmpty.value = it.isEmpty()
            isLoadingList.value = false
        }
    }

    fun addItems(items: List<ShoppingItemWithFood>) {
        for (item in items) {
            // Items are matched by equality: an equal item already in the list is replaced at its
            // index, and any other is appended. For example, with [a, b] selected, adding b2 equal
            // to b gives [a, b2] and count 2, while adding c gives [a, b, c] and count 3.
            val indexIfExists = shoppingItems.value?.indexOf(item)
            if (indexIfExists == null || indexIfExists == -1 || indexIfExists >= shoppingItems.value!!.size) {
                shoppingItems.value?.add(item)
            } else shoppingItems.value!![indexIfExists] = item
        }
        itemCount.value = shoppingItems.value?.size ?: 0
    }

    fun removeItems(items: List<ShoppingItemWithFood>) {
        // removeAll drops every element equal to one in items; if shoppingItems holds null,
        // nothing changes and the count becomes 0.
        shoppingItems.value?.removeAll(items)
        itemCount.value = shoppingItems.value?.size ?: 0
    }

    // removes the selected items from the grouped items and from the kitchen list
    fun deleteItems() {
        // Falls back to empty lists so a null selection removes nothing.
        groupedItems.value?.forEach {
            it.shoppingItemWithFoods.removeAll(shoppingItems.value ?: mutableListOf())
        }
        // The kitchen list holds plain shopping list items, so the selection is mapped to its
        // shoppingListItem values before removal.
        kitchenList.value?.shoppingListItemList?.removeAll(
            shoppingItems.value?.map { it.shoppingListItem }?.toMutableList() ?: mutableListOf()
        )
        shoppingItems.notifyListChanged()
        itemCount.value = 0
        isItemsDeleted.value = true
        // Regrouping rebuilds groupedItems from the trimmed kitchen list and needs
        // groceryCategoryList already loaded.
        groupShoppingItems()
    }

    fun getFoods() {
        // Items without a food are dropped and repeats merged; for example, foods [7, null, 7]
        // give [7].
        val foodIds = kitchenList.value!!.shoppingListItemList
            .mapNotNull { it.food }
            .distinct()
            .toMutableList()
        // With no food ids the request is skipped and grouping runs with foods left as it was.
        if (foodIds.size > 0) {
            getRemoteAndLocalFoodsUseCase.execute(true, {
                foods.value = it
                groupShoppingItems()
            }, {
                // On failure grouping never runs, so groupedItems keeps its earlier value.
                hasError.value = true
                errorMessage.value = it.message
            }, {}, foodIds)
        } else groupShoppingItems()
    }

    private fun getGroceryCategoryList(loadFoods: Boolean) {
        viewModelScope.launch {
            // Categories are stored before getFoods is called, so the grouping that follows can
            // read them.
            useCaseGetGroceryByIds.launch(
                block = {
                    groceryCategoryList.value = it.groceryCategoryList
                    if (loadFoods) getFoods()
                },
                onError = {
                    hasError.value = true
                    errorMessage.value = it.message
                },
                onComplete = {},
                // Each category is requested once, e.g. items in [3, 3, 5] send [3, 5].
                params = kitchenList.value!!.shoppingListItemList.map { it.groceryCategory }.distinct().toMutableList()
            )
        }
    }
}
