/*
 * Applies a pair of ints. The first value becomes the current day index, the second sets both
 * elviTiaCount and elviTiaIndex, and selectedTime resets to the current time.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class DayNavigationPairHandler(private val viewModel: CoachFragmentViewModel) :
    (Pair<Int, Int>) -> Unit {
    override fun invoke(t: Pair<Int, Int>) {
        val (value1, value2) = t

        viewModel.elviTiaCount.value = value2
        viewModel.elviTiaIndex.value = value2
        viewModel.currentDayIndex.value = value1
        viewModel.selectedTime.value = System.currentTimeMillis()
    }
}
