/*
 * Checks whether a shopping item's unit id exactly equals the given string.
 */
package app.diet.shoppinglist

import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

fun hasUnit(food: ShoppingItemWithFood, unit: String): Boolean {
    return food.shoppingListItem.unit == unit
}
