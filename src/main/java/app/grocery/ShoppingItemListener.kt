/*
 * Passes grouped shopping adapter callbacks to the kitchen fragment. Toggling an item adds it to
 * or removes it from the view model's selection by its selected flag, with null treated as
 * unselected. Clicking an item opens its edit sheet and records the clicked position in
 * selectedIndex.
 */
package app.grocery

import app.diet.shoppinglist.GroupedShoppingAdapter
import app.diet.shoppingedit.ShoppingEditSheet
import kotlin.Pair
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

internal class ShoppingItemListener constructor(
    private val fragment: KitchenFragment,
) : GroupedShoppingAdapter.GroupListener {
    override fun onItemToggled(item: ShoppingItemWithFood) {
        if(item.shoppingListItem.selected == true){
            fragment.kitchenViewModel.addItems(mutableListOf(item))
        }else{
            fragment.kitchenViewModel.removeItems(mutableListOf(item))
        }
    }

    override fun onItemPositionClicked(item: Pair<ShoppingItemWithFood, Int>) {
        // A sheet is created only when none exists or the current one is not added, so a quick
        // double tap does not open two sheets.
        if (fragment.bottomSheet?.isAdded != true) {
            fragment.selectedIndex = item.second
            fragment.bottomSheet =
                ShoppingEditSheet(item.first, true)
            fragment.bottomSheet?.let {
                it.show(
                    fragment.childFragmentManager,
                    it.tag
                )
            }
        }
    }
}
