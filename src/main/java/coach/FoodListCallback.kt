/*
 * Replaces the shared ref's element with a new mutable list of each received food list, so whoever
 * holds the ref sees the latest list.
 */
package coach

import kotlin.jvm.internal.Ref
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class FoodListCallback(
    private val foodList: Ref.ObjectRef<MutableList<Food>>
) : (List<Food>) -> Unit {

    override fun invoke(foods: List<Food>) {
        foodList.element = foods.toMutableList()
    }
}
