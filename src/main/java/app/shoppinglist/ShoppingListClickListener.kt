/*
 * Handles clicks on the shopping list screen by choosing one of four actions from the integer
 * clickType given at construction, working through the fragment's view models. Type 1 posts a
 * recipe-search request and type 0 opens the members sheet for the loaded home. Type 3 deletes the
 * selected items. Type 2 turns the current shopping items into request models and adds them inside
 * a coroutine. Types 2 and 3 first show a progress dialog that the user cannot cancel, and store
 * it on the fragment.
 */
package app.shoppinglist

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.ProgressDialog
import home.members.MembersBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import kotlinx.coroutines.launch

class ShoppingListClickListener(
    private val fragment: ShoppingListFragment,
    private val clickType:Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // A clickType other than 0 to 3 matches no branch, so the click does nothing.
        when(clickType){
            1->{
                fragment.kitchenShoppingViewModel.searchForRecipeRequest.value = Pair("ShoppingList",fragment.resources.getString(R.string.shopping_list_title))
            }
            0->{
                // If home details have not loaded, this value is null and no sheet is shown.
                var kitchenInfo:ResponseHomeDetail? = fragment.kitchenShoppingViewModel.homeDetail.value
                kitchenInfo?.run {
                    MembersBottomSheet(home).apply {
                        show(fragment.childFragmentManager, this.tag)
                    }
                }
            }
            3->{
                fragment.run {
                    // The dialog is stored in the fragment's dialog field before it is shown, and
                    // setCancelable(false) stops the back key from closing it.
                    dialog = ProgressDialog(requireActivity()).apply {
                        setCancelable(false)
                    }
                    dialog?.show()
                    shoppingListViewModel.deleteSelectedItems(false)
                }

            }
            2 -> {
                fragment.run{
                    dialog = ProgressDialog(requireActivity()).apply {
                        setCancelable(false)
                    }
                    dialog?.show()
                    val model = shoppingListViewModel
                    val items = ArrayList<ShoppingListFoodItem>()
                    // A null item list leaves items empty, and the add call still runs with that
                    // empty list.
                    model.shoppingItems.value?.forEach {
                        items.add(
                            ShoppingListFoodItem(
                                amount = it.shoppingListItem.amount,
                                expireDate = it.shoppingListItem.expireDate,
                                quickAdd = it.shoppingListItem.quickAdd,
                                food = if (it.shoppingListItem.quickAdd == null) it.shoppingListItem.food else null,
                                unitDescription = it.food?.run {
                                    // unitDescription is null whenever the entry has no food.
                                    // Otherwise the item's own description wins. Next comes a
                                    // fixed default label for an empty unit or for one specific
                                    // unit id. The same label is used when the food has no unit
                                    // ratios.
                                    if (!it.shoppingListItem.unitDescription.isNullOrEmpty()) {
                                        it.shoppingListItem.unitDescription
                                    } else if (it.shoppingListItem.unit.isNullOrEmpty() || it.shoppingListItem.unit == "5e1c595d883a966e03fb4530") {
                                        "گرم"
                                    } else if (foodUnitRatioArray.isNullOrEmpty()) {
                                        "گرم"
                                    } else {
                                        // Otherwise the name of the ratio whose unit id equals the
                                        // item's unit is used: unit "u1" with a ratio for "u1"
                                        // named "cup" gives "cup", and no match gives null.
                                        foodUnitRatioArray?.firstOrNull { fr ->
                                            fr.unitId.id == it.shoppingListItem.unit
                                        }?.unitId?.name
                                    }
                                },
                                description = it.shoppingListItem.description,
                            )
                        )
                    }
                    // This runs in viewModelScope, so the add is cancelled if the view model is
                    // cleared.
                    model.viewModelScope.launch {
                        AddShoppingListItemsContinuation(model, items).invokeSuspend()
                    }
                }
            }
        }

    }
}
