package home.shopping

import api.client.ObjectMapperModule
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListItem
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shopping list screen shows the server's items grouped under the server's grocery categories. */
class ShoppingListGrouperTest {

    private val mapper = ObjectMapperModule().provideObjectMapper()

    private fun item(id: String, category: String, food: String?) = mapper.readValue(
        """{"_id":"$id","groceryCategory":"$category","user":"u","food":${food?.let { "\"$it\"" }}}""",
        ShoppingListItem::class.java
    )

    private fun category(id: String) = mapper.readValue(
        """{"createdAt":"","deleted":false,"_id":"$id","name":"$id","updatedAt":""}""",
        GroceryCategory::class.java
    )

    private fun food(id: String) = mapper.readValue(
        """{"createdAt":"","deleted":false,"_id":"$id","name":"$id","primaryFoodUnit":"g",
            "primaryFoodUnitCalorie":0,"updatedAt":"","foodFact":{"createdAt":"","_id":"ff","updatedAt":""}}""",
        Food::class.java
    )

    @Test
    fun groupsByFirstAppearanceDropsUnknownCategoriesAndAttachesFoods() {
        val items = listOf(
            item("milk", "veg", "f1"), item("x", "gone", null),
            item("apple", "fruit", "nope"), item("cheese", "veg", null)
        )
        var groups: List<ShoppingListGropedItems>? = null
        ShoppingListGrouper().groupItems(items, listOf(category("fruit"), category("veg")),
            listOf(food("f0"), food("f1"))) { groups = it }

        // "veg" appears first in the items, though last by name and in the category list; "gone" is no known category
        assertEquals(listOf("veg", "fruit"), groups!!.map { it.groceryCategory.id })
        val rows = groups!!.flatMap { it.shoppingItemWithFoods }
        assertEquals(listOf("milk", "cheese", "apple"), rows.map { it.shoppingListItem.id })
        assertEquals(listOf("f1", null, null), rows.map { it.food?.id })
    }
}
