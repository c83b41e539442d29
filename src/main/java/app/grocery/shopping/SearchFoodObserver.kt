/*
 * One Observer whose branch is chosen by an integer type, with the untyped value cast separately
 * in each branch. Branch 0 shows search results grouped by category, 1 shows most-used foods, 2
 * shows selected foods, 3 shows a toast, and 4 closes the progress dialog and shows a toast. Any
 * other type closes the dialog, flags the previous screen for a refresh and navigates up. All list
 * branches share one RecyclerView and swap in their own adapter and listener, and branches 0 and 1
 * act only when the view model's list mode matches, so updates for an inactive mode are dropped.
 */
package app.grocery.shopping

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategoryWithFoods
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

class SearchFoodObserver(
    private val fragment: SearchFoodForKitchenShoppingFragment, private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Unchecked cast: a value of another type, or null, throws here.
                value as MutableList<GroceryCategoryWithFoods>
                if (fragment.viewModel.listMode.value == SearchFoodForKitchenShoppingViewModel.ListMode.SEARCH) {
                    // Rows are editable only when listType is exactly "Kitchen".
                    fragment.groceryCategoryAdapter.editable =
                        fragment.viewModel.listType.value == "Kitchen"
                    fragment.groceryCategoryAdapter.listener = FoodAdapterItemListener(fragment)
                    fragment.binding!!.resultsList.apply {
                        adapter = fragment.groceryCategoryAdapter
                        // Removing the item animator keeps adapter swaps and content replacements
                        // from animating.
                        itemAnimator = null
                    }
                    fragment.groceryCategoryAdapter.apply {
                        // When the adapter already holds this same list instance, clearing it
                        // would also empty the new data, so clear runs only for a different list.
                        if (categories !== value) categories.clear()
                        categories = value
                        // The range covers every row of the new list; 12 categories rebind
                        // positions 0 to 11.
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }

            1 -> {
                value as List<FoodGrocery>
                if (fragment.viewModel.listMode.value == SearchFoodForKitchenShoppingViewModel.ListMode.MOST_USED) {
                    // Switching to the most-used list drops any remembered detail position.
                    fragment.selectedPosition = null
                    fragment.groceryFoodMustUsedAdapter.apply {
                        showDateHint = fragment.viewModel.listType.value == "Kitchen"
                        // removeOnSelect is false here and true in branch 2, which pairs with
                        // GroceryItemClickListener removing any tapped item.
                        removeOnSelect = false
                        listener = FoodSelectionListener(fragment)
                    }
                    fragment.binding!!.resultsList.apply {
                        adapter = fragment.groceryFoodMustUsedAdapter
                        itemAnimator = null
                    }
                    fragment.groceryFoodMustUsedAdapter.replaceItems(value)
                }
            }

            // This branch runs in every list mode.
            2 -> {
                value as List<FoodGrocery>
                fragment.selectedPosition = null
                fragment.selectedItemsAdapter.apply {
                    showDateHint = fragment.viewModel.listType.value == "Kitchen"
                    removeOnSelect = true
                    listener = GroceryItemClickListener(fragment)
                }
                fragment.binding!!.resultsList.apply {
                    adapter = fragment.selectedItemsAdapter
                    itemAnimator = null
                }
                fragment.selectedItemsAdapter.replaceItems(value)
            }

            3 -> {
                value as String
                Toast.makeText(
                    fragment.requireContext(), value, Toast.LENGTH_SHORT
                ).show()
            }

            4 -> {
                value as String
                // The cancel does nothing when no dialog is open; clearing the field afterwards
                // lets the next submit create a fresh dialog.
                fragment.dialog?.cancel()
                fragment.dialog = null
                Toast.makeText(
                    fragment.requireContext(), value, Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // The value is cast but never read, so any Boolean or null triggers the exit; the
                // previous entry is captured before navigating up, so the flag reaches the screen
                // being returned to.
                value as Boolean?
                val previousBackStackEntry = fragment.findNavController().previousBackStackEntry
                fragment.dialog?.cancel()
                fragment.dialog = null
                // The previous screen receives the list type under "refreshType"; nothing is set
                // when there is no previous entry.
                previousBackStackEntry?.savedStateHandle?.set(
                    "refreshType", fragment.viewModel.listType.value
                )
                fragment.findNavController().navigateUp()
            }
        }
    }
}
