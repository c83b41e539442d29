/*
 * Handles clicks in the edit sheet, with the action code the sheet passed choosing what happens: 0
 * dismisses, 1 opens the expiry date picker, 2 deletes the item, and any other code checks the
 * amount and then saves. Delete and save make the sheet non-cancelable and start view model work.
 * The sheet's LiveData observers later make it cancelable again and report the outcome.
 */
package app.diet.shoppingedit

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.hilt.dialog.KitchenExpireDateBottomSheet
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import kotlinx.coroutines.launch

class ShoppingEditClickListener(val sheet: ShoppingEditSheet, val action: Int) :
        View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                sheet.dismiss()
            }

            1 -> {
                val selectedDate =
                        sheet.viewModel.item.value?.shoppingListItem?.expireDate
                // The picker starts from the item's current expiry date, which may be null. The
                // sheet implements the date-selected callback, which writes a chosen date back
                // into the view model's item.
                val data = KitchenExpireDateBottomSheet(selectedDate)

                data.show(sheet.getChildFragmentManager(), data.tag)
            }

            2 -> {
                sheet.hideKeyboard(sheet.binding!!.firstInput)
                // The sheet stays non-cancelable while the delete runs, and the observers restore
                // cancelability on an error or a result.
                sheet.setCancelable(false)
                val model = sheet.viewModel
                // Deletion sends a list with one id, and item.value!! throws if the view model
                // holds no item.
                val params = DeleteShoppingListItemsParams(
                        mutableListOf(model.item.value!!.shoppingListItem.id)
                )
                model.isDeleteLoading.setValue(true)
                // The item's list decides which delete routine runs
                if (model.isShoppingList.value == true) {
                    // isShoppingList was set from the sheet's quickAddFlag, and a null flag counts
                    // as false.
                    model.viewModelScope.launch { DeleteListItemsJob(model, params).run() }
                } else {
                    model.viewModelScope.launch { DeleteListItemsJobAlt(model, params).run() }
                }
            }

            else -> {
                if (sheet.viewModel.amount.value != null &&
                        sheet.viewModel.amount.value?.trim().toString().isNotEmpty()
                ) {
                    try {

                        // Only these bare sign or point strings are rejected: for example " - "
                        // trims to "-" and shows the toast, while "1.5" goes on to save.
                        if (sheet.viewModel.amount.value!!.trim() == "-." ||
                                sheet.viewModel.amount.value!!.trim() == "." ||
                                sheet.viewModel.amount.value!!.trim() == "-" ||
                                sheet.viewModel.amount.value!!.trim() == "+"
                        ) {
                            Toast.makeText(sheet.getContext(), "لطفا میزان را به درستی وارد کنید", Toast.LENGTH_SHORT)
                                    .show()
                            return
                        } else {
                            sheet.hideKeyboard(sheet.binding!!.firstInput)
                            sheet.setCancelable(false)
                            sheet.viewModel.saveShoppingItem()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(sheet.getContext(), "لطفا میزان را به درستی وارد کنید", Toast.LENGTH_SHORT).show()
                        return
                    }
                } else {
                    // A null or blank amount skips the check and is saved directly.
                    sheet.setCancelable(false)
                    sheet.viewModel.saveShoppingItem()
                }
            }
        }
    }
}
