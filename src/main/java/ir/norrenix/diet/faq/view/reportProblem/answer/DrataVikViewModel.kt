/*
 * Holds the ticket screen's state as LiveData and marks a ticket as read through the use case,
 * copying the returned read flag and reaction into that LiveData on success.
 */
package ir.norrenix.diet.faq.view.reportProblem.answer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.network.models.BaseResponse
import app.faq.usecase.UpdateTicketReadUseCase
import app.faq.usecase.UpdateTicketReadUseCase.UpdateTicketParams

class DrataVikViewModel(private val useCaseReadTicket: UpdateTicketReadUseCase) : ViewModel() {
    var loading = MutableLiveData<String>()
    var userReaction = MutableLiveData<String>()
    var previousReaction = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    var readByUser = MutableLiveData<Boolean>()

    fun readTicket(id: String, read: Boolean) {
        // The request always sends true and the current reaction; read only decides, in onError,
        // whether a failure is reported.
        useCaseReadTicket.execute(::onSuccess, { onError(it, read) }, {}, UpdateTicketParams(true, userReaction.value!!, id))
    }

    private fun onSuccess(ticket: SuppotTicketsItem) {
        readByUser.value = ticket.readByUser
        userReaction.value = ticket.userReaction
    }

    private fun onError(error: BaseResponse, read: Boolean) {
        // When read is true, as in the fragment's call, a failure leaves all state unchanged.
        if (!read) {
            userReaction.value = previousReaction.value
            errorMessage.value = error.message
        }
    }
}
