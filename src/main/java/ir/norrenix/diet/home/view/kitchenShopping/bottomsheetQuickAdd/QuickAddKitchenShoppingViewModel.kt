/*
 * Holds the quick-add bottom sheet's form state as observable LiveData fields for name, unit and
 * quantity, with quantity starting at -2 rather than null.
 */
package ir.norrenix.diet.home.view.kitchenShopping.bottomsheetQuickAdd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import home.shopping.AddShoppingListItemUseCase
import home.usecase.AddKitchenItemsUseCase

class QuickAddKitchenShoppingViewModel(
    private val useCaseAddShoppingListItem: AddShoppingListItemUseCase,
    private val useCaseAddKitchenItem: AddKitchenItemsUseCase
) : ViewModel() {
    var name = MutableLiveData<String>()
    var unit = MutableLiveData<String>()
    var quantity = MutableLiveData(-2)
}
