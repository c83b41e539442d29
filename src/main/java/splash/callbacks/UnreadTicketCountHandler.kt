package splash.callbacks

import ir.norrenix.diet.faq.data.remote.models.ResponseSupportUnreadTicketCount
import ir.norrenix.diet.splash.SplashViewModel

class UnreadTicketCountHandler(
    private val viewModel: SplashViewModel
) : (ResponseSupportUnreadTicketCount) -> Unit {
    override fun invoke(count: ResponseSupportUnreadTicketCount) {
        viewModel.integerResult.value = count.unreadTicketCount
    }
}
