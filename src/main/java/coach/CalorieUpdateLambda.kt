package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CalorieUpdateLambda(val viewModel : CoachFragmentViewModel) : Function0<Unit> {

    override fun invoke() {
        // The same finish as the view model's own meal-calorie step: the ratio total is posted,
        // then loading clears.
        viewModel.calorieSummary.setValue(viewModel.calcConsumedFoodLogCalorieByRatio())
        viewModel.isLoadingFoods.setValue(false)
        viewModel.getDayWaterLog()
        viewModel.calcShowWeightView()
    }
}
