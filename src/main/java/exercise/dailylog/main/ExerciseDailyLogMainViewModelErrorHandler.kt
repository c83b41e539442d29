/*
 * Failure callback for the view model: it prints the error's stack trace, then empties the logs
 * list.
 */
package exercise.dailylog.main

import coach.clearList
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel

class ExerciseDailyLogMainViewModelErrorHandler(val viewModel: ExerciseDailyLogMainViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.logs.clearList()
    }
}
