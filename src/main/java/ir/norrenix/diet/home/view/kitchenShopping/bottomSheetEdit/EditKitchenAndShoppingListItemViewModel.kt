/*
 * Backs an edit sheet for a shopping-list or kitchen item, with each form field held as LiveData.
 * saveShoppingItem builds update params in one of two ways: from the quick-add text alone, or from
 * amount, unit and description together with the item's stored expiry date, food and category. It
 * then runs one of two update use cases. The first callback copies the same form values into the
 * held item through generateResponse and publishes it on updateResult, errors go to errorMessage,
 * and the last callback clears isLoading.
 */
package ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsUpdateShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import kitchen.DeleteKitchenItemUseCase
import kitchen.UpdateKitchenItemUseCase
import kotlinx.coroutines.launch
import home.shopping.DeleteShoppingListItemsUseCase
import home.shopping.UpdateShoppingListItemUseCase
import app.diet.util.DateUtils

class EditKitchenAndShoppingListItemViewModel(
    private val useCaseUpdateShoppingListItem: UpdateShoppingListItemUseCase,
    private val useCaseUpdateKitchenItem: UpdateKitchenItemUseCase,
    val useCaseDeleteShoppingListItem: DeleteShoppingListItemsUseCase,
    val useCaseDeleteKitchenItem: DeleteKitchenItemUseCase,
) : ViewModel() {

    /**
     * This object is changed in place by generateResponse, and both saving paths dereference it
     * with !!, so it must be set before saving.
     */
    val item = MutableLiveData<ShoppingItemWithFood?>()
    val isShoppingList = MutableLiveData<Boolean>()
    val unitDescription = MutableLiveData<String?>()
    val quickAdd = MutableLiveData<String?>()
    val amount = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val expireDateText = MutableLiveData<String?>()
    val isQuickAddEnabled = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val isDeleteLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val updateResult = MutableLiveData<ShoppingItemWithFood>()
    val selectedFood = MutableLiveData<String?>()
    val isSaved = MutableLiveData<Boolean>()

    // Applies the edited values to the current item and returns it.
    private fun generateResponse(): ShoppingItemWithFood {
        // In quick-add mode only quickAdd is written back, and amount, unit and description on the
        // item stay as they were.
        return if (isQuickAddEnabled.value == true) {
            item.value?.shoppingListItem?.quickAdd = quickAdd.value
            item.value!!
        } else {
            // Blank, whitespace-only or unparsable amount text becomes null. Other text is parsed
            // as a Double, e.g. " 2.5 " gives 2.5.
            item.value?.shoppingListItem?.amount =
                (amount.value?.trim()?.takeIf { it.isNotEmpty() })?.toDoubleOrNull()
                    ?: null
            item.value?.shoppingListItem?.unitDescription =
                unitDescription.value
            // Null and the empty string both become null, but whitespace-only text such as " " is
            // kept unchanged.
            item.value?.shoppingListItem?.description =
                if (description.value != null && description.value != "") description.value else null
            item.value!!
        }
    }

    /**
     * Does nothing unless isShoppingList is true and item is set; a null expireDate gives empty
     * text, otherwise DateUtils.toIranianDate formats it.
     */
    fun updateExpireDateText() {
        if (isShoppingList.value == true) {
            item.value?.let {
                expireDateText.value =
                    if (it.shoppingListItem.expireDate != null) DateUtils.toIranianDate(
                        it.shoppingListItem.expireDate ?: System.currentTimeMillis()
                    ) else ""
            }
        }
    }

    fun saveShoppingItem() {
        var params: ParamsUpdateShoppingListItem? = null
        if (isQuickAddEnabled.value == true) {
            // Quick-add params carry only the id, the quickAdd text with null turned into "", and
            // the existing grocery category.
            params = ParamsUpdateShoppingListItem(
                id = item.value!!.shoppingListItem.id,
                ShoppingListFoodItem(
                    quickAdd = quickAdd.value ?: "",
                    groceryCategory = item.value?.shoppingListItem?.groceryCategory
                )
            )
        } else {
            // Amount is parsed the same way as in generateResponse, so "abc" gives null; expiry
            // date, food and category come from the stored item, not from form fields.
            params = ParamsUpdateShoppingListItem(
                id = item.value!!.shoppingListItem.id,
                ShoppingListFoodItem(
                    amount = (amount.value?.trim()?.takeIf { it.isNotEmpty() })?.toDoubleOrNull()
                        ?: null,
                    expireDate = item.value?.shoppingListItem?.expireDate,
                    food = item.value?.shoppingListItem?.food,
                    groceryCategory = item.value?.shoppingListItem?.groceryCategory,
                    unitDescription = unitDescription.value,
                    description = if (description.value != null && description.value != "") description.value else null
                )
            )
        }

        // Set before the coroutine starts; only the third lambda passed to launch resets it.
        isLoading.value = true
        // When isShoppingList is true the kitchen update use case runs, otherwise the
        // shopping-list one; both get the same params and callbacks.
        if (isShoppingList.value == true) {
            viewModelScope.launch {
                // The first lambda applies the form values to item and posts the result; the
                // second copies the exception message, which may be null, into errorMessage.
                useCaseUpdateKitchenItem.launch({
                    updateResult.value = generateResponse()
                }, { e ->

                    errorMessage.value = e.message

                }, {

                    isLoading.value = false

                }, params!!)
            }
        } else {
            viewModelScope.launch {
                useCaseUpdateShoppingListItem.launch({
                    updateResult.value = generateResponse()
                }, { e ->

                    errorMessage.value = e.message

                }, {

                    isLoading.value = false

                }, params!!)
            }
        }
    }
}
