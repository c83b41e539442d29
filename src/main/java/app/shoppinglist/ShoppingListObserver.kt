/*
 * One Observer class serves many LiveData sources, and the constructor's kind picks the branch
 * that handles each value. Each instance must therefore observe a source whose value type matches
 * the cast in its branch. The branches drive the fragment's shimmers, adapter, dialog and
 * button-card animations, and they write back into the shopping list and kitchen view models.
 * Several branches set a view-model field to null after acting on a non-null value, and their null
 * checks skip null values. Kind 3 builds the text to share from the grouped items.
 */
package app.shoppinglist

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems
import app.diet.util.DateUtils
import app.diet.util.ShareHelper

class ShoppingListObserver(
    val owner: ShoppingListFragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Suppresses the lint warning raised by the whole-list notifyDataSetChanged call in the kind 4
     * branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Copies the value into the kitchen refresh flag; a null value is passed on rather
            // than treated as false.
            0 -> owner.kitchenShoppingViewModel.isRefreshing.value = value as Boolean?
            1 -> if (value as Boolean) owner.binding!!.shimmerGrid.startShimmer() else owner.binding!!.shimmerGrid.stopShimmer()
            // Any non-null value clears the kitchen view model's share text and stops the grid
            // shimmer.
            2 -> if (value != null) {
                owner.kitchenShoppingViewModel.shareText.value = null
                owner.binding!!.shimmerGrid.stopShimmer()
            }

            3 -> if (value != null) {
                // Builds one block per non-empty group: a header line with a leading space, then
                // one line per item indented by three spaces. For example, a category with one
                // food that has an amount but no unit gives " Category\n   Food (amount)\n".
                var sharingItems = ""
                owner.shoppingListViewModel.groupedItems.value?.also { groupInfoItems ->
                    groupInfoItems.filter { groupInfoItem ->
                        groupInfoItem.shoppingItemWithFoods.size > 0
                    }.toMutableList().onEach { groupInfoItem ->
                        sharingItems += " ${groupInfoItem.groceryCategory.name}\n"
                        groupInfoItem.shoppingItemWithFoods.onEach { shoppingItemWithFood ->
                            var quantityItem = ""
                            // A quantity suffix is added only when both the amount and the food
                            // are present; otherwise the line shows just the food name or its
                            // quick-add text.
                            if (shoppingItemWithFood.shoppingListItem.amount != null && shoppingItemWithFood.food != null) {
                                if (shoppingItemWithFood.shoppingListItem.unit == null) {
                                    quantityItem =
                                        " (${DateUtils.formatNumber(shoppingItemWithFood.shoppingListItem.amount!!)})"
                                } else {
                                    var unitItem: String? = null

                                    // Missing, empty or default unit ids are shown in grams
                                    if (shoppingItemWithFood.shoppingListItem.unit == null || shoppingItemWithFood.shoppingListItem.unit == "" ||
                                        shoppingItemWithFood.shoppingListItem.unit == "5e1c595d883a966e03fb4530"
                                    ) {
                                        unitItem = "گرم"
                                    } else {
                                        // For other unit ids, the unit name comes from the ratio
                                        // entry whose unit id matches; foods without ratios fall
                                        // back to the default unit label.
                                        if (!shoppingItemWithFood.food.foodUnitRatioArray.isNullOrEmpty())
                                            unitItem = shoppingItemWithFood.food.foodUnitRatioArray?.find { foodUnitRatioArray -> foodUnitRatioArray.unitId.id == shoppingItemWithFood.shoppingListItem.unit }?.unitId?.name
                                        else {
                                            unitItem = "گرم"
                                        }
                                    }
                                    quantityItem =
                                        " (${DateUtils.formatNumber(shoppingItemWithFood.shoppingListItem.amount!!)} ${unitItem})"
                                }

                            }
                            // A non-empty quick-add text replaces both the food name and the
                            // quantity suffix.
                            val item = if (shoppingItemWithFood.shoppingListItem.quickAdd != null && shoppingItemWithFood.shoppingListItem.quickAdd != "") shoppingItemWithFood.shoppingListItem.quickAdd else "${shoppingItemWithFood.food?.name}${quantityItem}"
                            sharingItems += "   ${item}" + "\n"


                        }
                    }

                }
                // An empty result means the grouped list was null or every group was empty, so a
                // toast is shown instead of the share sheet.
                if (sharingItems != "") {
                    ShareHelper.shareText(owner.requireActivity(), sharingItems)
                } else Toast.makeText(
                    owner.requireActivity(),
                    "لیست خرید خالی است",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            // Receives the grouped list. It ends loading and publishes the number of groups, not
            // items, as the item count, which kind 7 checks. It then marks the list loaded and
            // gives the adapter a mutable copy before a full refresh.
            4 -> {
                owner.shoppingListViewModel.isLoading.value = false
                owner.kitchenShoppingViewModel.shoppingListItemCount.value = (value as List<ShoppingListGropedItems>).size
                owner.kitchenShoppingViewModel.isShoppingLoaded.value = true
                owner.adapter.groups = value.toMutableList()
                owner.adapter.notifyDataSetChanged()
            }

            5 -> if (value as Boolean) owner.binding!!.shimmerList.startShimmer() else owner.binding!!.shimmerList.stopShimmer()
            // Only an exact true starts a reload; null and false are ignored. isError is cleared
            // after the load call.
            6 -> if (value as Boolean? == true) {
                owner.shoppingListViewModel.isLoading.value = true
                owner.shoppingListViewModel.loadShoppingList()
                owner.kitchenShoppingViewModel.isError.value = null
            }

            7 -> {
                // Select-all does nothing while the count published by kind 4 is zero or unset.
                if ((owner.kitchenShoppingViewModel.shoppingListItemCount.value ?: 0) > 0) {
                    // Apply the select-all state to every item, then save or remove them
                    val selected = value as Boolean
                    val updateItems = mutableListOf<ShoppingItemWithFood>()
                    owner.shoppingListViewModel.groupedItems.value?.forEach { groupInfoItem ->
                        groupInfoItem.shoppingItemWithFoods.forEach { shoppingItemWithFood ->
                            shoppingItemWithFood.shoppingListItem.selected = selected
                            updateItems.add(shoppingItemWithFood)
                        }
                    }
                    // The selected flags were changed in place, so assigning the same list back
                    // makes the LiveData notify its observers again.
                    val groupedItems = owner.shoppingListViewModel.groupedItems
                    groupedItems.value = groupedItems.value
                    // Selecting saves every item with the flag true and deselecting removes them
                    // all, the same as the single-item toggle in the action listener.
                    if (selected) {
                        owner.shoppingListViewModel.updateItems(updateItems, true)
                    } else {
                        owner.shoppingListViewModel.removeItems(updateItems)
                    }
                }
            }

            8 -> {
                // A positive value slides the first card 300 px down over 200 ms and then shows
                // the transfer buttons. Zero or less does the same with the second card and the
                // add buttons. The translationY check skips a card that is already moved or
                // moving.
                if ((value as Int) > 0) {
                    if (owner.binding!!.firstCard.translationY == 0f) {
                        owner.binding!!.firstCard.animate().cancel()
                        owner.binding!!.firstCard.animate().translationY(300f)
                            .setDuration(200).setListener(TransferButtonsAnimListener(owner))
                            .start()
                    }
                } else {
                    if (owner.binding!!.secondCard.translationY == 0f) {
                        owner.binding!!.secondCard.animate().cancel()
                        owner.binding!!.secondCard.animate().translationY(300f)
                            .setDuration(200).setListener(AddButtonsAnimListener(owner)).start()
                    }
                }
            }

            // On delete success, closes the dialog and clears the success flag. It then starts
            // kitchen loading, sets the activity result to OK with the fragment's intent and
            // switches the transferred tab to 1.
            9 -> if (value != null) {
                owner.dialog?.setCancelable(true)
                owner.dialog?.cancel()
                owner.shoppingListViewModel.deleteSucceeded.value = null
                owner.kitchenShoppingViewModel.isLoading.value = true
                owner.activity?.setResult(Activity.RESULT_OK, owner.intentLazy)
                owner.kitchenShoppingViewModel.transferredTab.value = 1
            }

            // On delete failure, closes the dialog, clears the failure flag and sets isEditable to
            // false.
            10 -> if (value != null) {
                owner.dialog?.setCancelable(true)
                owner.dialog?.cancel()
                owner.shoppingListViewModel.deleteFailed.value = null
                owner.kitchenShoppingViewModel.isEditable.value = false
            }

            // A non-null secondary error closes the dialog, shows a short toast and clears the
            // message field.
            11 -> {
                (value as String?)?.apply {
                    owner.dialog?.setCancelable(true)
                    owner.dialog?.cancel()
                    Toast.makeText(owner.requireActivity(), this, Toast.LENGTH_SHORT).show()
                    owner.shoppingListViewModel.secondaryErrorMessage.value = null
                }
            }

            else -> (value as String?)?.apply {
                // Any kind other than 0 to 11 ends up here and treats the value as the primary
                // error message, handled the same way as kind 11.
                owner.dialog?.setCancelable(true)
                owner.dialog?.cancel()
                Toast.makeText(owner.requireActivity(), this, Toast.LENGTH_SHORT).show()
                owner.shoppingListViewModel.primaryErrorMessage.value = null
            }
        }
    }

}
