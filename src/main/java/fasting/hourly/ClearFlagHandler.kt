/*
 * Invoking this callback turns off the view model's isLoading flag.
 */
package fasting.hourly

import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel

class ClearFlagHandler(private val viewModel: ChangeHourlyFastingTimeViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.isLoading.value = false
    }
}
