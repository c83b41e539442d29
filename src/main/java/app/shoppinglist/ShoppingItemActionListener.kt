/*
 * Forwards item events from the grouped shopping adapter to the fragment. A toggle saves or
 * removes the item through the shopping list view model, and a click opens an edit sheet for that
 * item.
 */
package app.shoppinglist

import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import app.diet.shoppingedit.ShoppingEditSheet
import app.diet.shoppinglist.GroupedShoppingAdapter

class ShoppingItemActionListener(val owner: ShoppingListFragment) : GroupedShoppingAdapter.GroupListener {
    override fun onItemToggled(item: ShoppingItemWithFood) {
        //this fun called when selected any item and clean items
        if (item.shoppingListItem.selected == true) {
            owner.shoppingListViewModel.updateItems(
                mutableListOf(item),
                true
            )
        } else {
            owner.shoppingListViewModel.removeItems(
                mutableListOf(item)
            )
        }
    }

    override fun onItemPositionClicked(item: Pair<ShoppingItemWithFood, Int>) {
        // Only one edit sheet is shown at a time, so a click while a sheet is visible is ignored.
        // The clicked group index is stored before the sheet opens.
        if (owner.bottomSheet== null || owner.bottomSheet?.isVisible == false) {
            owner.selectedGroupIndex = item.second
            owner.bottomSheet =
                ShoppingEditSheet(item.first, false)
            owner.bottomSheet!!.show(
                owner.childFragmentManager,
                owner.bottomSheet!!.tag
            )
        }

    }
}
