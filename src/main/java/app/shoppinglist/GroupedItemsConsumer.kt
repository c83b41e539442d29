package app.shoppinglist

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel

/**
 * Stores the received foods, copied into a new mutable list, then regroups.
 */
class GroupedItemsConsumer(private val viewModel: ShoppingListViewModel) : (List<Food>) -> Unit {
    override fun invoke(items: List<Food>) {
        viewModel.run {
            foods.value = items.toMutableList()
            groupItems()
        }
    }
}
