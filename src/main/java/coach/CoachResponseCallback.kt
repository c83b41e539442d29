/*
 * Ignores the response content, and every response makes the view model run getFoodsLocal2.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.network.models.BaseResponse

class CoachResponseCallback(
    private val viewModel: CoachFragmentViewModel
) : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {
        viewModel.getFoodsLocal2()
    }
}
