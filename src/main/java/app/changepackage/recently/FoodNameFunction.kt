/*
 * Maps a Food to its name, used as the adapter's title transform.
 */
package app.changepackage.recently

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

object FoodNameFunction : (Food) -> String {
    override fun invoke(p1: Food): String {
        return p1.name
    }

}
