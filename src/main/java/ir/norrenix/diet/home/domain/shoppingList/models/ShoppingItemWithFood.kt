/*
 * Pairs a shopping-list entry with a Food object, which may be null.
 */
package ir.norrenix.diet.home.domain.shoppingList.models

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListItem

data class ShoppingItemWithFood(
    val shoppingListItem: ShoppingListItem,
    val food: Food?
)
