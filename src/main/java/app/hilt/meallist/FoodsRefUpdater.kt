/*
 * Stores a fresh mutable copy of the received foods in the shared ref, and does nothing else.
 */
package app.hilt.meallist

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class FoodsRefUpdater(
    private val foodsRef: kotlin.jvm.internal.Ref.ObjectRef<MutableList<Food>?>
) : (List<Food>) -> Unit {
    override fun invoke(foods: List<Food>) {
        foodsRef.element = foods.toMutableList()
    }
}
