/*
 * Stores a fresh mutable copy of the pair's food log list in the shared ref and ignores the String
 * half, so later readers of the ref see that copy.
 */
package app.hilt.meallist

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

class FoodLogsRefUpdater(
    private val foodLogsRef: kotlin.jvm.internal.Ref.ObjectRef<MutableList<FoodLog>?>
) : (Pair<String, MutableList<FoodLog>>) -> Unit {
    override fun invoke(pair: Pair<String, MutableList<FoodLog>>) {
        foodLogsRef.element = pair.second.toMutableList()
    }
}
