/*
 * Resets the coach view model to loading: diet inactive, loading shown, current day cleared;
 * setValue needs the main thread.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CoachResetAction(val model: CoachFragmentViewModel) : () -> Unit {
    override fun invoke() {
        model.isDietActive.setValue(false)
        model.isLoading.setValue(true)
        model.diet.setValue(null)
    }
}
