/*
 * Holds the observable state of a support request: loading and sending flags, the message text, an
 * error string, the created ticket id and a success flag, with a ticket-creating use case passed
 * in.
 */
package ir.norrenix.diet.faq.view.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.faq.usecase.CreateTicketUseCase

class SupportFaqViewModel(
    val useCaseSendTicket : CreateTicketUseCase
) : ViewModel() {

    /**
     * Created without a value, so observers get nothing until one is set.
     */
    var isLoading = MutableLiveData<Boolean>()
    var message = MutableLiveData("")
    var isSending = MutableLiveData<Boolean>(false)
    var errorMessage = MutableLiveData<String>()
    var ticketId = MutableLiveData<String>(null)
    var sendSuccess = MutableLiveData<Boolean>()
    // Set when the user leaves the FAQ sheet through its support button.
    var supportRequested = MutableLiveData<Boolean>()

}
