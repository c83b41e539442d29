package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DayChangedLambda(val viewModel : CoachFragmentViewModel) : Function1<Day,Unit> {

    override fun invoke(day: Day) {
            // currentDay is posted first. Cheat days reset calories and clear meals; other days
            // rebuild meals and the diet calorie.
            viewModel.currentDay.j(day)
            viewModel.elviTia.j(day.isElviTia)
            viewModel.dietCalorieVisible.j(!day.isElviTia)
            if (day.isElviTia){
                viewModel.resetCalories()
                viewModel.elviTiaVisible.j(true)
                viewModel.dayMeals.j(null)
            }else{
                viewModel.dayMeals.j(viewModel.buildDayMeals())
                viewModel.dietCalorie.j(viewModel.findDietCalorie())
            }
    }
}
