/*
 * Applies a picked day to the view model: first is the day count, second the selected day, which
 * becomes both current and navigator day.
 */
package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel
import app.diet.util.DateUtils

internal class DaySelectionHandler (private val viewModel: TorlaLinViewModel) : (Pair<Int, Int>) -> Unit {
        override fun invoke(it: Pair<Int, Int>) {
            val daysCount = it.first
            val selectedDay = it.second
            viewModel.dayCount.setValue(daysCount)
            viewModel._currentDay.setValue(selectedDay)
            viewModel._navigatorDay.setValue(selectedDay)
            // Days are 1-based, so day 3 gives startDate plus 2 days.
            viewModel._navigatorDateTime.setValue(DateUtils.addDaysToStartOfDay(
                viewModel.dietData.value!!.startDate,
                selectedDay - 1
            ))
        }
    }
