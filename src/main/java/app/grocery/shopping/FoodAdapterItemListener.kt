/*
 * Routes clicks from the grocery category adapter to the search fragment. A checkbox toggle adds
 * the item to the view model's selection or removes it, depending on its selected flag. A details
 * click instead stores the row position on the fragment and opens a bottom sheet for that food.
 */
package app.grocery.shopping

import android.util.Log
import app.grocery.adapter.GroceryCategoryAdapter
import grocery.ui.GrocerySelectBottomSheet
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment

class FoodAdapterItemListener(
    private val fragment: SearchFoodForKitchenShoppingFragment
) : GroceryCategoryAdapter.CategoryClickListener {
    override fun onItemClick(item: FoodGrocery) {
        // A plain toggle has no detail row, so any remembered position is cleared.
        fragment.selectedPosition = null
        Log.d("TAG", "onItemClick: ")
        // selected is nullable; both false and null remove the item.
        if (item.selected == true) {
            fragment.viewModel.addSelectedFood(item)
        } else {
            fragment.viewModel.removeSelectedFood(item)
        }
    }

    override fun onItemDetailsClick(item: Pair<FoodGrocery, Int>) {
        fragment.selectedPosition = item.second
        // The second argument is true only when listType is exactly "Kitchen"; null or any other
        // value gives false.
        GrocerySelectBottomSheet(item.first, fragment.viewModel.listType.value == "Kitchen").apply {
            show(fragment.parentFragmentManager, tag)
        }
    }
}
