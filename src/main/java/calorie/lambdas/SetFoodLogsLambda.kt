package calorie.lambdas

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import kotlin.jvm.internal.Ref

/**
 * Stores the second value of the received pair as a mutable list of food logs.
 */
internal class SetFoodLogsLambda(
    private val foodLogsRef: Ref.ObjectRef<List<FoodLog>>

) : (Pair<*, *>) -> Unit {

    override fun invoke(pair: Pair<*, *>) {
        // The cast is unchecked: a second value that is not a collection throws
        // ClassCastException, while wrong element types fail only later, when used.
        @Suppress("UNCHECKED_CAST")
        foodLogsRef.element = (pair.second as Collection<FoodLog>).toMutableList()
    }
}
