/*
 * Builds the grouped shopping list view by bucketing items by grocery category id, matching each
 * bucket to a GroceryCategory and pairing each item with its food details. The finished list is
 * passed to a callback.
 */
package home.shopping

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListItem
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems

class ShoppingListGrouper(
) {

    // Groups items by grocery category, skips unknown categories and attaches the last matching food.
    fun groupItems(
        shoppingListItem: List<ShoppingListItem>,
        groceryCategory: List<GroceryCategory>,
        foods: List<Food>?,
        result: (List<ShoppingListGropedItems>) -> Unit
    ) {
        val groupedItemList = mutableListOf<ShoppingListGropedItems>()
        // groupByTo into mutableMapOf keeps groups in the order their category first appears and
        // keeps item order inside each group; for example, categories 3, 1, 3 give group 3 with
        // two items, then group 1.
        val groupedMap = shoppingListItem.groupByTo(
            mutableMapOf(), keySelector = { it -> it.groceryCategory }, valueTransform = { it })

        groupedMap.forEach { entry ->

            val groceryItem = groceryCategory.find { it.id == entry.key }
            // A key with no matching category id drops that whole group and all of its items; when
            // several categories share an id, find picks the first.
            groceryItem?.let {
                val shoppingItemWithFoodDetail = mutableListOf<ShoppingItemWithFood>()

                entry.value.forEach { shoppingListItem ->
                    if (shoppingListItem.food != null) {
                        // When foods has several entries with the same id, findLast attaches the
                        // later one; a null foods list or no match gives a null food.
                        val food = foods?.findLast {
                            it.id == shoppingListItem.food
                        }
                        shoppingItemWithFoodDetail.add(ShoppingItemWithFood(shoppingListItem, food))
                    } else {
                        shoppingItemWithFoodDetail.add(ShoppingItemWithFood(shoppingListItem, null))
                    }

                }

                groupedItemList.add(
                    ShoppingListGropedItems(
                        groceryCategory = groceryItem,
                        shoppingItemWithFoods = shoppingItemWithFoodDetail
                    )
                )
            }
        }

        // The callback runs synchronously before groupItems returns Unit, and an empty item list
        // sends an empty list to it.
        return result(groupedItemList)
    }
}
