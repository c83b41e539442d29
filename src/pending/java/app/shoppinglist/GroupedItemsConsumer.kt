package app.shoppinglist

import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel

/**
 * Stores the received groups as foods, copied into a new mutable list, then regroups.
 */
class GroupedItemsConsumer(private val viewModel: ShoppingListViewModel) : (List<ShoppingListGropedItems>) -> Unit {
    override fun invoke(items: List<ShoppingListGropedItems>) {
        viewModel.run {
            foods.value = items.toMutableList()
            groupItems()
        }
    }
}
