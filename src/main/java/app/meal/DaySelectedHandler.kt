package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DaySelectedHandler(private val viewModel: MealActivityViewModel) : (Day) -> Unit {
    /**
     * The day's id and cheat-day flag go to dayId and elviTia before that day's meal is
     * requested.
     */
    override fun invoke(it: Day) {
        viewModel.dayId.setValue(it.id)
        viewModel.elviTia.setValue(it.isElviTia)
        viewModel.getDayMeal(it.id)
    }
}
