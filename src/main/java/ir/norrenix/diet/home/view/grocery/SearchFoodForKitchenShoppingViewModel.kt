/*
 * Holds the state for the food search and selection screen: the injected use cases, the current
 * list type and title, the category, mustUsedFoods and selected food lists, and the flags that
 * pick which list is shown. The selected list drives the others. addSelectedFood and
 * removeSelectedFood change it, update selectedItemCount, and then copy each selected food over
 * any food with the same id in the category and mustUsedFoods lists. updateSelectionMode reads the
 * count and mustUsedFoods to switch between the three ListMode views and set the matching
 * visibility flags. The lists are changed in place, so observers hear of it only when a LiveData
 * is set again.
 */
package ir.norrenix.diet.home.view.grocery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coach.refresh
import grocery.AddRecipeUseCase
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategoryWithFoods
import home.shopping.AddShoppingListItemUseCase
import home.shopping.GetMostUsedFoodsUseCase
import home.usecase.AddKitchenItemsUseCase
import home.usecase.GetKitchenMostUsedFoodsUseCase

class SearchFoodForKitchenShoppingViewModel(
    useCaseSearchFoodByGrocery: AddRecipeUseCase,
    getShoppingListMustUsed: GetMostUsedFoodsUseCase,
    getKitchenMustUsed: GetKitchenMostUsedFoodsUseCase,
    useCaseAddShoppingListItem: AddShoppingListItemUseCase,
    useCaseAddKitchenItem : AddKitchenItemsUseCase
    ) : ViewModel() {

    val searchFoodByGrocery = useCaseSearchFoodByGrocery
    val shoppingListMustUsed = getShoppingListMustUsed
    val kitchenMustUsed = getKitchenMustUsed
    val addShoppingListItem = useCaseAddShoppingListItem
    val addKitchenItem = useCaseAddKitchenItem

    var listType = MutableLiveData("")
    var listTitle = MutableLiveData("")
    var groceryCategories = MutableLiveData<MutableList<GroceryCategoryWithFoods>>()
    var mustUsedFoods = MutableLiveData<MutableList<FoodGrocery>>()
    /**
     * Starts as an empty list so that addSelectedFood can append to it; selectedItemCount mirrors
     * its size.
     */
    var selectedFoods = MutableLiveData<MutableList<FoodGrocery>>(mutableListOf())
    /**
     * Starts at 0, which keeps the !! reads in removeSelectedFood and updateSelectionMode
     * non-null.
     */
    var selectedItemCount = MutableLiveData(0)
    var errorMessage = MutableLiveData<String?>()
    var emptyMessage = MutableLiveData<String?>()
    var title = MutableLiveData<String?>()

    /**
     * The three views that updateSelectionMode chooses between.
     */
    enum class ListMode {
        MOST_USED,
        SEARCH,
        SELECTED
    }

    var listMode = MutableLiveData(ListMode.MOST_USED)
    var isLoading = MutableLiveData<Boolean?>()
    var isMostUsedVisible = MutableLiveData<Boolean?>(false)
    var isSearchVisible = MutableLiveData<Boolean?>(true)
    var isSelectedVisible = MutableLiveData<Boolean?>(false)
    var isSelectionActive = MutableLiveData<Boolean?>(false)
    var searchResults = MutableLiveData<Boolean?>()
    var searchText = MutableLiveData<String?>()

    fun addSelectedFood(foodGrocery: FoodGrocery) {
        val selectedFoods = selectedFoods.value
        // indexOf uses FoodGrocery equality: a match replaces the stored entry with the new
        // object, and otherwise the food is appended. With selected [A, B], a food equal to B
        // gives [A, new B], while an unmatched C gives [A, B, C].
        val index = selectedFoods?.indexOf(foodGrocery)
        if (selectedFoods != null && (index != null && index != -1) && index < selectedFoods.size) {
            selectedFoods[index] = foodGrocery
        } else {
            selectedFoods?.add(foodGrocery)
        }
        selectedItemCount.setValue(this.selectedFoods.value?.size ?: 0)
        // The return values are not needed, because both helpers edit the current LiveData lists
        // in place.
        validateSearchResult(groceryCategories.value ?: mutableListOf())
        syncSelectedFoods(mustUsedFoods.value ?: mutableListOf())
    }

    fun removeSelectedFood(foodGrocery: FoodGrocery) {
        selectedFoods.value?.remove(foodGrocery)
        selectedItemCount.setValue(this.selectedFoods.value?.size ?: 0)
        validateSearchResult(groceryCategories.value ?: mutableListOf())
        syncSelectedFoods(mustUsedFoods.value ?: mutableListOf())
        // Leaving SELECTED once the last item is removed falls back to MOST_USED or SEARCH.
        if (listMode.value == ListMode.SELECTED && selectedItemCount.value!! <= 0) updateSelectionMode()
    }

    /** Puts the selected version of each food into the given categories, matched by id. */
    fun validateSearchResult(categories: MutableList<GroceryCategoryWithFoods>): MutableList<GroceryCategoryWithFoods> {
        // Every selected food is compared with every food of every category, so the work grows
        // with selected count times total foods; with no selected list the categories come back
        // untouched.
        selectedFoods.value?.let { foods ->
            foods.forEach { selected ->
                categories.forEachIndexed { categoryIndex, category ->
                    category.foods.forEachIndexed { foodIndex, food ->
                        if (selected.id == food.id) categories[categoryIndex].foods[foodIndex] = selected
                    }
                }
            }
        }
        return categories
    }

    /** Puts the selected version of each food into the given list, matched by id. */
    fun syncSelectedFoods(foods: MutableList<FoodGrocery>): MutableList<FoodGrocery> {
        // For selected [X with id 7] and foods [Y with id 3, Z with id 7], Z is replaced by X,
        // giving [Y, X] in the same list object.
        selectedFoods.value?.let { selectedFoods ->
            selectedFoods.forEach { selected ->
                foods.forEachIndexed { index, food ->
                    if (selected.id == food.id) foods[index] = selected
                }
            }
        }
        return foods
    }


    /**
     * Chooses the view: SELECTED if any food is selected, else MOST_USED if that list is
     * non-empty, else SEARCH.
     */
    fun updateSelectionMode() {
        // The loading and selection-active flags are cleared on every mode change.
        isLoading.setValue(false)
        isSelectionActive.setValue(false)
        // Count 2 gives SELECTED; count 0 with mustUsedFoods [A] gives MOST_USED; count 0 with a
        // null or empty mustUsedFoods gives SEARCH.
        if ((selectedItemCount.value!!) > 0) {
            isSelectedVisible.setValue(true)
            isSearchVisible.setValue(false)
            isMostUsedVisible.setValue(false)
            listMode.setValue(ListMode.SELECTED)
            // Setting the same list again notifies observers of changes made to it in place.
            selectedFoods.setValue(selectedFoods.value)
        } else {
            if (mustUsedFoods.value.isNullOrEmpty().not()) {
                isSelectedVisible.setValue(false)
                isSearchVisible.setValue(false)
                isMostUsedVisible.setValue(true)
                listMode.setValue(ListMode.MOST_USED)
                // Copies the selected versions into mustUsedFoods before republishing it.
                mustUsedFoods.setValue(syncSelectedFoods(mustUsedFoods.value ?: mutableListOf()))
            } else {
                isSelectedVisible.setValue(false)
                isMostUsedVisible.setValue(false)
                isSearchVisible.setValue(true)
                listMode.setValue(ListMode.SEARCH)
            }
        }
        refresh(groceryCategories)
    }
}
