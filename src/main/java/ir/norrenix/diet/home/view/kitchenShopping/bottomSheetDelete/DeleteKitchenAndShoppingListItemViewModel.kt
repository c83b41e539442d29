/*
 * Holds the use cases for deleting shopping-list and kitchen items, plus LiveData for a deleted
 * flag, an error message and a progress flag; the class declares no methods.
 */
package ir.norrenix.diet.home.view.kitchenShopping.bottomSheetDelete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kitchen.DeleteKitchenItemUseCase
import home.shopping.DeleteShoppingListItemsUseCase

class DeleteKitchenAndShoppingListItemViewModel(
    private val useCaseDeleteShoppingListItem: DeleteShoppingListItemsUseCase,
    private val useCaseDeleteKitchenItem: DeleteKitchenItemUseCase,
) : ViewModel() {
    val isDeleted = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val _showProgress = MutableLiveData<Boolean>()
}
