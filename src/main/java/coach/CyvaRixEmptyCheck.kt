/*
 * Handles a CyvaRix response by recording the last requested date as loaded, then reloading when
 * the response carries any log changes.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix

class CyvaRixEmptyCheck(private val viewModel: CoachFragmentViewModel) : (ResponseCyvaRix) -> Unit {
    override fun invoke(cyvaRix: ResponseCyvaRix) {
        // Requires lastDateGetCyvaRix to be set before a response arrives; a null value throws
        // here.
        viewModel.loadedDates.add(viewModel.lastDateGetCyvaRix.value!!)
        // At most one branch runs, so loadCyvaRix fires once if any of the four lists is
        // non-empty; a response with all four null or empty causes no reload.
        when {
            cyvaRix.deletedExerciseLogs.isNullOrEmpty().not() -> viewModel.loadCyvaRix()
            cyvaRix.deletedFoodLogs.isNullOrEmpty().not() -> viewModel.loadCyvaRix()
            cyvaRix.foodLogs.isNullOrEmpty().not() -> viewModel.loadCyvaRix()
            cyvaRix.exerciseLogs.isNullOrEmpty().not() -> viewModel.loadCyvaRix()
        }
    }
}
