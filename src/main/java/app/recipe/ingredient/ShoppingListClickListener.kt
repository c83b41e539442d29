/*
 * Handles the sheet's close and card clicks; submitting shows a progress dialog and builds
 * shopping-list items from the view model's selection before saving them.
 */
package app.recipe.ingredient

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.ProgressDialog
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import kotlinx.coroutines.launch

/**
 * When i is 0, sheet.dismiss() is called. Any other value submits the selected ingredients to the
 * shopping list.
 */
class ShoppingListClickListener(val sheet: AddRecipeFoodToShoppingListSheet, val i: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            0 -> sheet.dismiss()
            else -> {
                // Because the dialog cannot be cancelled by the user, it stays until
                // ShoppingListObserver or onDestroyView cancels it.
                sheet.loadingDialog = ProgressDialog(sheet.requireActivity()).apply {
                    setCancelable(false)
                }
                sheet.loadingDialog?.show()
                val viewModel = sheet.viewModel
                val items = ArrayList<ShoppingListFoodItem>()
                // A null selection yields an empty list, which is still submitted. Ingredients
                // whose amount was zeroed go out with amount 0.0.
                viewModel.selectedIngredients.value?.forEach { ingredient ->
                    items.add(
                        ShoppingListFoodItem(
                            amount = ingredient.amount.toDouble(),
                            food = ingredient.ingredientFood.id,
                            unitDescription = ingredient.unitDescription,
                            description = ingredient.description
                        )
                    )
                }
                // Runs in viewModelScope, so the call continues after the click returns and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.addToShoppingList(items)
                }
            }
        }
    }
}
