/*
 * Routes clicks from the most-used food list to the search fragment. A toggle adds or removes the
 * item from the selection according to its selected flag, and a details click opens a bottom sheet
 * for the food.
 */
package app.grocery.shopping

import app.grocery.adapter.SelectableFoodAdapter
import grocery.ui.GrocerySelectBottomSheet
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment

class FoodSelectionListener(
    private val fragment: SearchFoodForKitchenShoppingFragment
) : SelectableFoodAdapter.SelectableFoodClickListener {
    override fun onItemClick(item: FoodGrocery) {
        fragment.selectedPosition = null
        // A null selected flag is treated like false and removes the item.
        if (item.selected == true) {
            fragment.viewModel.addSelectedFood(item)
        } else {
            fragment.viewModel.removeSelectedFood(item)
        }
    }

    /**
     * Unlike FoodAdapterItemListener, this path leaves selectedPosition unchanged.
     */
    override fun onItemDetailsClick(item: FoodGrocery) {
        GrocerySelectBottomSheet(item, fragment.viewModel.listType.value == "Kitchen").apply {
            show(fragment.parentFragmentManager, tag)
        }
    }
}
