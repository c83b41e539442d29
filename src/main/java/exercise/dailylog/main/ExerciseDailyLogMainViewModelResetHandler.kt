/*
 * Callback that empties the view model's logs list and changes nothing else.
 */
package exercise.dailylog.main

import coach.clearList
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel

class ExerciseDailyLogMainViewModelResetHandler(val viewModel: ExerciseDailyLogMainViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.logs.clearList()
    }
}
