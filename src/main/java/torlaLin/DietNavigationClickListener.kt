/*
 * Handles clicks on the day navigator, stepping the navigator day and its date before reloading
 * that day.
 */
package torlaLin

import android.view.View
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel
import app.diet.util.DateUtils

/** Action 0 marks the day as loaded, 1 moves to the next day and any other value moves to the previous day. */
internal class DietNavigationClickListener(private val viewModel: TorlaLinViewModel, private val action: Int) : View.OnClickListener {
        override fun onClick(it: View?) {
            when (action) {
                0 -> {
                    viewModel.isDayLoaded.setValue(true)
                }
                1 -> {
                    // The day is set before the date so that the date reads the new value; a null
                    // day stays null and the !! below throws. For example, day 4 becomes 5, which
                    // gives startDate plus 4 days.
                    viewModel._navigatorDay.setValue(viewModel._navigatorDay.value?.plus(1))
                    viewModel._navigatorDateTime.setValue(DateUtils.addDaysToStartOfDay(
                        viewModel.dietData.value!!.startDate,
                        viewModel._navigatorDay.value!! - 1
                    ))

                    // Loading is flagged and the start state refreshed before the day request
                    // starts.
                    viewModel.isLoading.setValue(true)
                    viewModel.updateDietStartState()
                    viewModel.loadDietDay(viewModel._navigatorDay.value!!)
                }
                else -> {
                    // Mirrors the forward step: day 5 becomes 4, which gives startDate plus 3
                    // days.
                    viewModel._navigatorDay.setValue(viewModel._navigatorDay.value?.minus(1))
                    viewModel._navigatorDateTime.setValue(DateUtils.addDaysToStartOfDay(
                        viewModel.dietData.value!!.startDate,
                        viewModel._navigatorDay.value!! - 1
                    ))
                    viewModel.isLoading.setValue(true)
                    viewModel.updateDietStartState()
                    viewModel.loadDietDay(viewModel._navigatorDay.value!!)
                }
            }
        }
    }
