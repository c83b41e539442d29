/*
 * View model for the referral list that publishes the stored referrer code and starts loading the
 * user's referrers as soon as it is constructed. Results and errors reach its LiveData fields
 * through handler objects that receive this instance.
 */
package ir.norrenix.diet.referrer.view.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.fragment.NoOpLambda
import app.fragment.ReferrerErrorHandler
import app.fragment.ReferrerUsersHandler
import app.prefs.UserPreferences
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse
import referrer.ReferrerUsersUseCase

class ReferrerFragmentViewModel(
        val bentoSharedPreferences: UserPreferences,
        val getUserReferrersUseCase: ReferrerUsersUseCase
) : ViewModel() {

    var referrers = MutableLiveData<ReferrerUsersResponse>()
    var referrerCode = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Starts true, unlike isLoading, which gets its value only in init.
     */
    var isRefreshing = MutableLiveData<Boolean>(true)
    var errorMessage = MutableLiveData<String>()

    init {
        // Falls back to an empty string when no code is stored.
        referrerCode.value = bentoSharedPreferences.prefs.getString("userReferrerCode", "")
        isLoading.value = true
        // Running the request in init means it fires once per view model instance, not once per
        // fragment view.
        getUserReferrersUseCase.execute(ReferrerUsersHandler(this),
                ReferrerErrorHandler(this),
                NoOpLambda
        )

    }
}
