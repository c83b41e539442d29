package app.addlog

import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel

/**
 * Sets the loading flag when a list result arrives.
 */
class ExercisesLoadedObserver(
    private val viewModel: AddActivityLogViewModel
) : Function1<List<*>, Unit> {
    /**
     * Ignores the list contents, so any result, even an empty one, passes true to loading.
     */
    override fun invoke(result: List<*>) {
        viewModel.loading.setValue(true)
    }
}
