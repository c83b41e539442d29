/*
 * Loads the shopping list, then its grocery categories, then its foods, and hands all three to a
 * grouper whose result feeds groupedItems. Each load step starts the next only on success, and the
 * paths that end the chain reset isSubmitting to false. A separate selection list is filled by
 * updateItems and removeItems, drives itemCount, and is what deleteSelectedItems sends for
 * deletion. After a successful delete, the same items are pruned from the local response and
 * groups and then regrouped, without fetching again. groupItems and the delete path both read
 * shoppingListResponse and groceryCategories, so they assume a load has already succeeded.
 */
package ir.norrenix.diet.home.view.kitchenShopping.shoppingList

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.food.usecase.CheckFoodsExistsUseCase
import coach.DispatchingClickListener
import coach.clearLiveList
import grocery.GroceryCategoryUseCase
import home.shopping.DeleteShoppingListItemsUseCase
import home.shopping.GetShoppingListUseCase
import home.shopping.ShoppingListGrouper
import home.usecase.AddKitchenItemsUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseShoppingList
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val useCaseGetShoppingList: GetShoppingListUseCase,
    val useCaseGetGroceryByIds: GroceryCategoryUseCase,
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val useCaseGroupShoppingListItems: ShoppingListGrouper,
    val useCaseAddKitchenItem: AddKitchenItemsUseCase,
    private val useCaseDeleteShoppingListItem: DeleteShoppingListItemsUseCase
) : ViewModel() {

    var isLoading = MutableLiveData(false)

    var shoppingListResponse = MutableLiveData<ResponseShoppingList>()

    var groceryCategories = MutableLiveData<List<GroceryCategory>>()
    var foods = MutableLiveData<List<Food>>()

    // selected items; deleteSelectedItems acts on these
    var shoppingItems = MutableLiveData<MutableList<ShoppingItemWithFood>>(mutableListOf())
    var itemCount = MutableLiveData(0)

    var groupedItems = MutableLiveData<List<ShoppingListGropedItems>>()

    var isSubmitting = MutableLiveData<Boolean>()

    var isEmpty = MutableLiveData<Boolean>()
    var isError = MutableLiveData(false)

    /**
     * When false, loadShoppingList does nothing, so the screen keeps whatever it already shows.
     */
    var shouldFetch = MutableLiveData(true)

    val errorMessage = MutableLiveData<String>()

    /**
     * Resets the error and empty flags before each fetch, so a previous failure or empty state
     * does not linger while the new request runs.
     */
    fun loadShoppingList() {
        if (shouldFetch.value == true)
            viewModelScope.launch {
                isSubmitting.value = true
                isError.value = false
                isEmpty.value = false
                useCaseGetShoppingList.launch(::onGetShoppingListSuccess, ::onGetShoppingListError, onComplete = {})
            }
    }

    private fun onGetShoppingListError(exception: Exception) {
        isError.value = true
        isSubmitting.value = false
        errorMessage.value = exception.message
    }

    private fun onGetShoppingListSuccess(response: ResponseShoppingList) {
        shoppingListResponse.value = response
        // A null or empty item list ends the chain here: groups are cleared and no category or
        // food request is made.
        if (response.shoppingListItemList.isNullOrEmpty()) {
            groupedItems.clearLiveList()
            isEmpty.value = true
            isSubmitting.value = false
        } else {
            getGroceryCategoryList(processGroceries = true)
        }
    }

    /**
     * With processGroceries true, the chain continues to getFoods before grouping. With false, the
     * food lookup is skipped and grouping uses whatever foods already holds.
     */
    private fun getGroceryCategoryList(processGroceries: Boolean) {
        viewModelScope.launch {
            useCaseGetGroceryByIds.launch(
                {
                    groceryCategories.value = it.groceryCategoryList
                    if (processGroceries) getFoods() else groupItems()
                },
                {
                    isError.value = true
                    isSubmitting.value = false
                    errorMessage.value = it.message
                },
                {},
                // Each category is requested once, e.g. items in [3, 3, 5] send [3, 5].
                shoppingListResponse.value!!.shoppingListItemList.map { it.groceryCategory }.distinct().toMutableList()
            )
        }
    }

    /**
     * Called after categories arrive. If no item has a food id, the lookup is skipped and grouping
     * runs with foods unchanged, possibly still null.
     */
    fun getFoods() {
        // distinct food ids of the shopping list items, items without a food are skipped
        val foodIds = shoppingListResponse.value!!.shoppingListItemList
            .mapNotNull { it.food }
            .distinct()
            .toMutableList()
        if (foodIds.size > 0) {
            getRemoteAndLocalFoodsUseCase.execute(
                true,
                {
                    foods.value = it
                    groupItems()
                },
                {
                    isSubmitting.value = false
                    errorMessage.value = it.message
                },
                {},
                foodIds
            )
        } else {
            groupItems()
        }
    }

    /**
     * Needs both shoppingListResponse and groceryCategories to be set, or the !! throws. Foods may
     * be null here.
     */
    fun groupItems() {

        useCaseGroupShoppingListItems.groupItems(
            shoppingListResponse.value!!.shoppingListItemList,
            groceryCategories.value!!,
            foods.value
        ) {
            Log.d("TAG", "mergeData: ${it.size}")

            groupedItems.value = it
            isEmpty.value = it.isEmpty()

            isSubmitting.value = false
        }
    }

    /**
     * An item found by equality in the selection replaces the stored entry in place. A new item is
     * added only when fromBasket is true. For example, with a selection of 2 and a call holding
     * one present and one new item, itemCount stays 2 when fromBasket is false and becomes 3 when
     * it is true.
     */
    fun updateItems(items: List<ShoppingItemWithFood>, fromBasket: Boolean) {
        items.forEach { item ->
            val index = (shoppingItems.value?.indexOf(item) ?: -1).takeIf {
                it != -1 && it < shoppingItems.value!!.size
            }
            if (index != null) {
                shoppingItems.value!![index] = item
            } else if (fromBasket) {
                shoppingItems.value?.add(item)
            }
        }
        itemCount.value = shoppingItems.value?.size ?: 0
    }

    /**
     * Removes by equality and ignores items that are not in the selection. itemCount is recomputed
     * from the remaining size.
     */
    fun removeItems(items: List<ShoppingItemWithFood>) {
        shoppingItems.value?.removeAll(items)
        itemCount.value = (shoppingItems.value?.size ?: 0)

    }

    /**
     * Created once and returned by getClickListener, so every caller gets the same listener
     * instance.
     */
    private val clickListener: View.OnClickListener = DispatchingClickListener(this)

    fun getClickListener(): View.OnClickListener = clickListener


    //-----------------------  Delete shopping list item   -----------------------

    var deleteSucceeded = MutableLiveData<Boolean>()
    var primaryErrorMessage = MutableLiveData<String>()
    var deleteFailed = MutableLiveData<Boolean>()
    var secondaryErrorMessage = MutableLiveData<String>()

    /**
     * The request carries the ids of the selected items, or an empty list if none are selected.
     * primary chooses which LiveData fields receive the outcome and the error message.
     * isSubmitting is cleared in the completion callback.
     */
    fun deleteSelectedItems(primary: Boolean) {
        val params = DeleteShoppingListItemsParams(shoppingItems.value?.map { it.shoppingListItem.id }?.toMutableList() ?: mutableListOf())
        isSubmitting.value = true
        viewModelScope.launch {
            useCaseDeleteShoppingListItem.launch(
                { deleteItems(primary) },
                { onError(it, primary) },
                { isSubmitting.value = false },
                params
            )
        }
    }

    /**
     * Both removals read the selection, so it must be cleared only afterwards. Regrouping then
     * rebuilds groupedItems and isEmpty from the pruned response list.
     */
    private fun deleteItems(primary: Boolean) {

        // remove items from groupedItems
        groupedItems.value?.forEach {
            it.shoppingItemWithFoods.removeAll(shoppingItems.value ?: mutableListOf())
        }

        // remove item from shoppingListResponse
        shoppingListResponse.value?.shoppingListItemList?.removeAll(
            shoppingItems.value?.map { it.shoppingListItem }?.toMutableList() ?: mutableListOf()
        )

        // reset items and update basket count
        shoppingItems.clearLiveList()
        itemCount.value = 0
        groupItems()

        if (primary)
            deleteSucceeded.value = true
        else deleteFailed.value = true
    }

    /**
     * Only the error message is set here. isSubmitting is reset by the completion callback of the
     * delete request.
     */
    private fun onError(error: Exception, primary: Boolean) {
        if (primary) {
            primaryErrorMessage.value = error.message
        } else secondaryErrorMessage.value = error.message
    }
}
