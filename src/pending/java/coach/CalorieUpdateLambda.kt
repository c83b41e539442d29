package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CalorieUpdateLambda(val viewModel : CoachFragmentViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.consumedCalorieByRatio.j(viewModel.calcConsumedFoodLogCalorieByRatio())
        // Both values must be non-null. The food part is truncated before adding: 1250.7 and 300
        // give 1550.
        val finalCalorie: Int = (viewModel.foodLogConsumedCalorie.d()!!
            .toInt() + viewModel._activityLogConsumedCalorie.d()!!)
        viewModel.consumedCalorie.j(finalCalorie)

        // Loading clears only after both totals are posted.
        viewModel.loading.j(false)
        viewModel.getDayWaterLog()
        viewModel.calcShowWeightView()
    }
}
