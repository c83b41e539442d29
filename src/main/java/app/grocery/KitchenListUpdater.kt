/*
 * Callback that stores a mutable copy of the received foods in the kitchen model, then calls
 * groupShoppingItems once the new list is set.
 */
package app.grocery

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel

class KitchenListUpdater(private val model: KitchenViewModel) : (List<Food>) -> Unit {
    override fun invoke(items: List<Food>) {
        model.foods.value = items.toMutableList()
        model.groupShoppingItems()
    }
}
