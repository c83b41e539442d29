package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DayChangedLambda(val viewModel : CoachFragmentViewModel) : Function1<Day,Unit> {

    override fun invoke(day: Day) {
            // The day is posted first. Cheat days keep the current calorie target; other days
            // take the diet's calorie again.
            viewModel.diet.setValue(day)
            if (!day.isElviTia) {
                viewModel.defaultCalorie.setValue(viewModel.findDietCalorie())
            }
    }
}
