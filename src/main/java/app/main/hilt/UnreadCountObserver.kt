package app.main.hilt

import ir.norrenix.diet.main.mainActivity.view.MainActivityShareViewModel
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneActivityLogCount
import observers.ApiSingleObserver

/**
 * An observer class that receives the result of the unread status count
 * and updates the ViewModel.
 */
class UnreadCountObserver(
    private val viewModel: MainActivityShareViewModel
) : ApiSingleObserver<ResponseTribuneActivityLogCount>() {

    /**
     * Handles the error case when the API call fails.
     */
    override fun onError(e: Throwable) {
        // Errors are only printed; tabSelection is not touched, so it keeps its previous value.
        e.printStackTrace()
    }

    /**
     * Handles the successful response containing the unread count data.
     */
    override fun onSuccess(data: ResponseTribuneActivityLogCount) {

            // Publish the unread count to the ViewModel
            viewModel.tabSelection.setValue(data.unreadCount)

    }
}
