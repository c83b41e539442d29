/*
 * Click listener that moves the diary's selected day one step forward or back and starts the
 * follow-up loads. Each click shifts persianDate, copies its millis into selectedTime, and raises
 * the three loading flags only when that day is not yet loaded. It then requests the weight log
 * and logs an analytics event.
 */
package coach

import android.view.View
import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils

class DayNavigationClickListener(
    val viewModel: CoachFragmentViewModel,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // type 0 increments the day offset, any other type decrements it
        when (type) {
            0 -> {
                viewModel.persianDate?.addDay()
                // Requires persianDate; without it selectedTime becomes null and the next line
                // throws.
                viewModel.selectedTime.value = viewModel.persianDate?.millis
                var time = viewModel.selectedTime.value!!
                // Comparing by start of day means any time within an already loaded day counts as
                // loaded, so the flags stay untouched.
                if(!viewModel.isDateLoaded(DateUtils.getStartOfDay(time))) {
                    viewModel.isLoadingDiet.value = true
                    viewModel.isLoadingFoods.value = true
                    viewModel.isLoadingCyvaRix.value = true
                }
                viewModel.loadWeightLog()

                AnalyticsTracker.getInstance(viewModel.context)?.logEvent("diary_date_navigated")
            }
            else -> {
                viewModel.persianDate?.subDay()
                viewModel.selectedTime.value = viewModel.persianDate?.millis
                var time = viewModel.selectedTime.value!!
                if(!viewModel.isDateLoaded(DateUtils.getStartOfDay(time))) {
                    viewModel.isLoadingDiet.value = true
                    viewModel.isLoadingFoods.value = true
                    viewModel.isLoadingCyvaRix.value = true
                }
                // Same steps as the forward branch, except the event is logged before the weight
                // log load.
                AnalyticsTracker.getInstance(viewModel.context)?.logEvent("diary_date_navigated")

                viewModel.loadWeightLog()
            }
        }
    }
}
