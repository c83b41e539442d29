package app.grocery

import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListItem
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel

class KitchenListUpdater(private val model: KitchenViewModel) : (List<ShoppingListItem>) -> Unit {
    override fun invoke(items: List<ShoppingListItem>) {
        model.foods.value = items.toMutableList()
        // Runs after foods is replaced, so grouping uses the new items.
        model.groupItems()
    }
}
