package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

/**
 * Passes false, true and null to isDietActive, isLoading and diet, in that order.
 */
class CoachResetAction(val model: CoachFragmentViewModel) : () -> Unit {
    override fun invoke() {
        model.isDietActive.j(false)
        model.isLoading.j(true)
        model.diet.j(null)
    }
}
