/*
 * Holds a leave-home use case with LiveData for loading, success and message; all three stay null
 * until first set.
 */
package ir.norrenix.diet.home.view.members.bottomSheetLeave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gk.LeaveHomeUseCase

class HomeLeaveViewModel(val useCaseLeaveFromHome: LeaveHomeUseCase) :
    ViewModel() {

    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var message = MutableLiveData<String>()
}
