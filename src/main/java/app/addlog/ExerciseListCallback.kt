package app.addlog

import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel

/**
 * Callback that sets the loading flag when the list result arrives
 */
class ExerciseListCallback(
    private val viewModel: AddActivityLogViewModel
) : Function1<List<*>, Unit> {
    /**
     * Ignores the list contents, so any result, even an empty one, passes true to loading.
     */
    override fun invoke(result: List<*>) {
        viewModel.loading.setValue(true)
        viewModel.logAdded.setValue(true)
    }
}
