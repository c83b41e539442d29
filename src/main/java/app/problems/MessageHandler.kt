/*
 * Callback that copies a response's message into the problem list's error live data, where
 * observers pick it up.
 */
package app.problems

import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel
import ir.norrenix.diet.network.models.BaseResponse

class MessageHandler(
    private val viewModel: ProblemsListViewModel
) : (BaseResponse) -> Unit {
    override fun invoke(message: BaseResponse) {
        viewModel.errorLiveData.value = message.message
    }
}
