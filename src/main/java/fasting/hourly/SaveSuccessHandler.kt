/*
 * Invoking this callback sets timeSaved to true, so the observing sheet shows a toast, notifies
 * its listener and dismisses itself.
 */
package fasting.hourly

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel

class SaveSuccessHandler(private val viewModel: ChangeHourlyFastingTimeViewModel) : (BaseResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse) {
        this.viewModel.timeSaved.value = true
    }
}
