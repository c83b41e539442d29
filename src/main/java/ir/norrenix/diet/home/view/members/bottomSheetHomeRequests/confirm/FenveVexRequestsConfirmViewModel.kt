/*
 * Bundles a join-home use case and user preferences with four LiveData fields for message,
 * loading, success and error state that a view can observe and set.
 */
package ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.UserPreferences
import gk.JoinHomeUseCase

class FenveVexRequestsConfirmViewModel(
    val useCaseJoinHome: JoinHomeUseCase,
    val bentoMainPreferences: UserPreferences
) : ViewModel() {
    var message = MutableLiveData<String?>()
    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String?>()


}
