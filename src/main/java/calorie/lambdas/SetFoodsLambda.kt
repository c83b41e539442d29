package calorie.lambdas

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import kotlin.jvm.internal.Ref

/**
 * Stores the received foods as a mutable list.
 */
internal class SetFoodsLambda(
    private val foodsRef: Ref.ObjectRef<List<Food>>
) : (List<Food>) -> Unit {

    override fun invoke(foods: List<Food>) {
        // Replaces the ref contents with a new mutable copy of the received foods.
        foodsRef.element = foods.toMutableList()
    }
}
