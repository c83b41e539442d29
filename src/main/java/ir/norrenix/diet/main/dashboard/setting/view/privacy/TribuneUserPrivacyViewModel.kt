/*
 * Holds the privacy update use case and the success and error LiveData that the privacy fragment
 * observes.
 */
package ir.norrenix.diet.main.dashboard.setting.view.privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dashboard.settings.UpdateUserPrivacyUseCase

class TribuneUserPrivacyViewModel(
    var updateUserPrivacyUseCase: UpdateUserPrivacyUseCase
) : ViewModel() {
    var updateSuccess = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
}
