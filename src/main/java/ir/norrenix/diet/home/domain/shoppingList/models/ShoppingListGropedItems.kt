/*
 * Groups shopping entries, each paired with its Food, under one grocery category; the list is
 * mutable, so entries can be added after construction.
 */
package ir.norrenix.diet.home.domain.shoppingList.models

import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory

data class ShoppingListGropedItems(
    val groceryCategory: GroceryCategory,
    val shoppingItemWithFoods: MutableList<ShoppingItemWithFood>
)
