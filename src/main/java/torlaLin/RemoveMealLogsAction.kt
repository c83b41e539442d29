package torlaLin

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel
import kotlin.jvm.internal.Ref

/** Deletes the logs recorded against the given meal, or marks the diet as loaded when there are none. */
internal class RemoveMealLogsAction(
    private val logsRef: Ref.ObjectRef<List<FoodLog>>,
    private val viewModel: TorlaLinViewModel,
    private val meal: DietMealModel
) : () -> Unit {
    override fun invoke() {
        // The list is read from the ref when this runs, not when the action was built, so a later
        // assignment is seen.
        val affectedLogs = logsRef.element.filter { log -> log.mealId == meal.id }
        // With no matching logs there is nothing to delete, so the diet is marked loaded straight
        // away.
        if (affectedLogs.isNotEmpty())
            viewModel.deleteFoodLog(affectedLogs.toMutableList(), meal)
        else
            viewModel.isDietLoaded.setValue(true)
    }
}
