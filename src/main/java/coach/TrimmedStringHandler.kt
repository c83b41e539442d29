/*
 * Stores the received string, with surrounding whitespace trimmed, as the view model's selected
 * date.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class TrimmedStringHandler(private val viewModel: CoachFragmentViewModel) : (String) -> Unit {
    override fun invoke(t: String) {
        viewModel.selectedDate.value = t.trim()
    }
}
