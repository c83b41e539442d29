/*
 * Callback run when loading ends; it sets the view model's isEmpty flag to false.
 */
package exercise.dailylog.main

import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel

class ExerciseDailyLogMainViewModelHideLoadingHandler(val viewModel: ExerciseDailyLogMainViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.isEmpty.value = false
    }
}
