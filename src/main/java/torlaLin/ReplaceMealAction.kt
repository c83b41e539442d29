package torlaLin

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/** Replaces [meal] in the view model once the result list arrives. */
internal class ReplaceMealAction(
    private val viewModel: TorlaLinViewModel,
    private val meal: DietMealModel
) : (List<FoodLog>) -> Unit {
    /**
     * The delivered list is ignored; only the meal captured at construction is used.
     */
    override fun invoke(it: List<FoodLog>) {
        // Called whatever the list holds, even when it is empty.
        viewModel.replaceMeal(meal)
    }
}
