/*
 * Holds the text and status of a problem report and sends it as a new ticket through
 * CreateTicketUseCase. The result handlers from qh receive this view model, and NoOpAction fills
 * the remaining callback.
 */
package ir.norrenix.diet.faq.view.reportProblem.send

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.faq.usecase.CreateTicketUseCase
import qh.NoOpAction
import qh.SendProblemResponseHandler
import qh.SendProblemSuccessHandler

class SendProblemViewModel(private val useCaseSendTicket: CreateTicketUseCase) : ViewModel() {

    /**
     * Starts at -2 rather than unset.
     */
    var statusLiveData: MutableLiveData<Int> = MutableLiveData(-2)

    var descriptionLiveData: MutableLiveData<String> = MutableLiveData("")

    var isSendingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    var messageLiveData: MutableLiveData<String> = MutableLiveData()

    var closeLiveData: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * The description is read at call time, with null turned into an empty string; abstractId is
     * passed through as given, null included.
     */
    fun sendSuggestion(abstractId: String? = null) {
        useCaseSendTicket.execute(
            SendProblemSuccessHandler(this),
            SendProblemResponseHandler(this),
            NoOpAction,
            CreateTicketUseCase.CreateTicketParams(descriptionLiveData.value.orEmpty(), abstractId)
        )
    }
}
