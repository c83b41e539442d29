/*
 * Handles clicks in the list of already-selected foods. Any tap removes the item from the
 * selection without checking its selected flag. A details tap opens QuickAddBottomSheet for items
 * that carry quickAdd text and GrocerySelectBottomSheet for all others.
 */
package app.grocery.shopping

import app.grocery.adapter.SelectableFoodAdapter
import grocery.quickadd.QuickAddBottomSheet
import grocery.ui.GrocerySelectBottomSheet
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment

class GroceryItemClickListener(
    private val fragment: SearchFoodForKitchenShoppingFragment
) : SelectableFoodAdapter.SelectableFoodClickListener {
    override fun onItemClick(item: FoodGrocery) {
        fragment.viewModel.removeSelectedFood(item)
    }

    override fun onItemDetailsClick(item: FoodGrocery) {
        // SearchFoodClickListener type 2 sets quickAdd from the typed text, so those items take
        // this branch unless that text was null.
        if (item.quickAdd != null) {
            fragment.let {
                QuickAddBottomSheet(item).apply {
                    show(
                        it.parentFragmentManager,
                        tag
                    )
                }
            }
        } else {
            // The Kitchen flag is true only for the exact listType "Kitchen".
            GrocerySelectBottomSheet(
                item,
                fragment.viewModel.listType.value == "Kitchen"
            ).apply {
                fragment.let {
                    show(
                        it.parentFragmentManager,
                        tag
                    )
                }
            }
        }
    }
}
