/*
 * Callback for a loaded result pair: it casts the pair's second element to a collection of
 * activity logs, copies it into a mutable list and publishes that to the view model's logs.
 */
package exercise.dailylog.main

import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel

class ExerciseDailyLogMainViewModelLoadedHandler(val viewModel: ExerciseDailyLogMainViewModel) :
    (Pair<*, *>) -> Unit {
    override fun invoke(it: Pair<*, *>) {
        val activities =
            (it.second as Collection<ActivityLog>).toMutableList()
        viewModel.logs.value = activities
    }
}
