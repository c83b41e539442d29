/*
 * One click listener whose behaviour is chosen by an integer type: 0 navigates back, 1 clears the
 * typed text and opens the keyboard, 2 turns that text into a quick-add selection, and any other
 * value submits the selection. The submit path hides the keyboard, shows a non-cancelable progress
 * dialog stored on the fragment, converts every selected food into a ShoppingListFoodItem and
 * launches a coroutine in the view model scope. SearchFoodObserver's branch 4 and its final branch
 * cancel and clear that dialog.
 */
package app.grocery.shopping

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.dialog.ProgressDialog
import kotlinx.coroutines.launch
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment

class SearchFoodClickListener(
    private val fragment: SearchFoodForKitchenShoppingFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            1 -> {
                // errorMessage serves as the typed text in this class: type 2 reads it as the
                // quick-add title, so clearing it discards any pending text.
                fragment.viewModel.errorMessage.value = ""
                fragment.showKeyboard()
            }

            2 -> {
                val value = fragment.viewModel.errorMessage.value
                // Trimming turns "  milk " into "milk"; a null value gives a null title, and the
                // item then has no quickAdd text.
                val title = value?.trim()
                // The new item's id is the current epoch milliseconds as a string, and it is added
                // already marked as selected.
                fragment.viewModel.addSelectedFood(
                    FoodGrocery(
                        System.currentTimeMillis().toString(),
                        selected = true,
                        quickAdd = title
                    )
                )
                // Clearing afterwards empties the text so the same entry is not added twice.
                fragment.viewModel.errorMessage.value = ""
            }

            else -> {
                // Nothing is submitted when the fragment has no activity; the window token comes
                // from the clicked view, or else from the fragment's root view.
                fragment.activity?.let { context ->
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(v?.windowToken ?: fragment.view?.windowToken, 0)
                    // The dialog is stored on the fragment so the observer can close it, and
                    // setCancelable(false) stops the user from dismissing it while the request
                    // runs.
                    fragment.dialog = ProgressDialog(context).apply {
                        setCancelable(false)
                    }
                    fragment.dialog?.show()
                    val viewModel = fragment.viewModel
                    val items = ArrayList<ShoppingListFoodItem>()
                    // A null selection list submits an empty list.
                    viewModel.selectedFoods.value?.forEach { grocery ->
                        items.add(
                            ShoppingListFoodItem(
                                grocery.primaryFoodUnit,
                                grocery.amount,
                                grocery.date,
                                grocery.quickAdd,
                                // quick-added items carry no food id
                                if (grocery.quickAdd == null) grocery.id else null,
                                unitDescription = grocery.unitDescription,
                                description = grocery.description
                            )
                        )
                    }
                    // Only the exact value "ShoppingList" goes through
                    // AddShoppingListItemLauncher; "Kitchen", any other value and null call
                    // addShoppingItem directly.
                    if (viewModel.listType.value == "ShoppingList") {
                        viewModel.viewModelScope.launch {
                            AddShoppingListItemLauncher(viewModel, items).run()
                        }
                    } else {
                        viewModel.viewModelScope.launch {
                            viewModel.addShoppingItem(items)
                        }
                    }
                }
            }
        }
    }
}
