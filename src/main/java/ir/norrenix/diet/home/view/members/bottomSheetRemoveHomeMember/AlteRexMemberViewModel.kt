/*
 * Holds a remove-user use case with LiveData for message, the selected HomeUser, loading, success
 * and error; every field stays null until set, so observers see nothing before then.
 */
package ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gk.RemoveUserFromHomeUseCase
import ir.norrenix.diet.home.data.remote.models.members.HomeUser

class AlteRexMemberViewModel(val useCaseRemoveUserFromHome: RemoveUserFromHomeUseCase) :
    ViewModel() {
    var message = MutableLiveData<String?>()
    var selectedUser = MutableLiveData<HomeUser?>()
    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String?>()

}
