/*
 * Copies a response's message into the view model's dietTitle, so the title shows the returned
 * text.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.network.models.BaseResponse

class ResponseMessageHandler(private val viewModel: CoachFragmentViewModel) :
    (BaseResponse) -> Unit {
    override fun invoke(t: BaseResponse) {
        viewModel.dietTitle.value = t.message
    }
}
