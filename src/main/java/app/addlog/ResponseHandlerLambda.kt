package app.addlog

import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Saves the activity log locally when a response arrives
 */
class ResponseHandlerLambda(
    private val viewModel: AddActivityLogViewModel
) : Function1<BaseResponse, Unit> {
    /**
     * Ignores the response fields; any response triggers addActivityLogLocal.
     */
    override fun invoke(response: BaseResponse) {
        viewModel.addActivityLogLocal()
    }
}
