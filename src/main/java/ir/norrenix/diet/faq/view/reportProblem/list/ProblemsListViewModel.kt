/*
 * Holds the ticket list, loading flags and error text for the problems list screen. It fetches
 * tickets through GetTicketsUseCase only when none are cached, passing handlers that each receive
 * this view model.
 */
package ir.norrenix.diet.faq.view.reportProblem.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.faq.usecase.GetTicketsUseCase
import app.problems.HideLoadingHandler
import app.problems.MessageHandler
import app.problems.TicketsLoadedHandler
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem

class ProblemsListViewModel(private val useCaseGetTicketList: GetTicketsUseCase) : ViewModel() {

    var ticketsLiveData: MutableLiveData<List<SuppotTicketsItem>> = MutableLiveData()

    var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts true, unlike loadingLiveData, which starts unset.
     */
    var initialLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * With isFirstTime true the cached list is cleared first, forcing a fetch. Otherwise, holding
     * 5 tickets means no call is made, while a null or empty list triggers one; null and false
     * behave the same.
     */
    fun getProblemList(isFirstTime: Boolean? = null) {
        if (isFirstTime == true) {
            ticketsLiveData.value = null
        }
        if (ticketsLiveData.value.isNullOrEmpty()) {
            // Set before the use case runs, so the layout shows loading for the whole request.
            loadingLiveData.value = true
            useCaseGetTicketList.execute(
                TicketsLoadedHandler(this),
                MessageHandler(this),
                HideLoadingHandler(this)
            )
        }
    }
}
