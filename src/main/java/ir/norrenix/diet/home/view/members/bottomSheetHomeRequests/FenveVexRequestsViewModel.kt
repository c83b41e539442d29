package ir.norrenix.diet.home.view.members.bottomSheetHomeRequests

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coach.DispatchingClickListener
import gk.GetHomeByIdUseCase
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail

/**
 * UI state for the invite-requests sheet. Every field is LiveData, so views must observe it rather
 * than read it once.
 */
class FenveVexRequestsViewModel(val useCaseGetHomeDetailById: GetHomeByIdUseCase) :
    ViewModel() {

    var message = MutableLiveData<String?>()
    var homeDetail = MutableLiveData<ResponseHomeDetail?>()
    /**
     * isLoading has no initial value, so observers get nothing until it is first set. showRequests
     * starts at false.
     */
    var isLoading = MutableLiveData<Boolean>()
    var showRequests = MutableLiveData(false)
    var errorMessage = MutableLiveData<String?>()
    val onClickListener: View.OnClickListener = DispatchingClickListener(this)

    /**
     * Loads the invited home again (message holds its id, set by the sheet); the retry click runs
     * it. Same steps as the first load in FenveVexRequestsSheet.
     */
    suspend fun loadInviteRequests() {
        isLoading.value = true
        showRequests.value = false
        useCaseGetHomeDetailById.launch(
            { homeDetail.value = it },
            {
                errorMessage.value = it.message
                showRequests.value = true
            },
            { isLoading.value = false },
            message.value!!
        )
    }

}
