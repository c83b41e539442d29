/*
 * Holds the height step's registration state as LiveData and records a completed registration. On
 * server success it logs an analytics event, tags the OneSignal user, saves the profile into
 * UserPreferences, and finally sets registrationSuccess to true for the fragment's observer.
 */
package ir.norrenix.diet.user.view.height

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.util.AnalyticsTracker
import app.prefs.UserPreferences
import com.onesignal.OneSignal
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import user.usecase.GetUserPromotionUseCase
import user.usecase.RegisterUseCase

class RegistrationViewModel(
    private val context: Context,
    val bentoMainPreferences: UserPreferences,
    val updateUserInfoUseCase: RegisterUseCase,
    val checkUserPromotionUseCase: GetUserPromotionUseCase
) :
    ViewModel() {

    var textColor: MutableLiveData<Int> = MutableLiveData(ContextCompat.getColor(context, R.color.grey))
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Has no initial value, so observers receive nothing until onSuccessSendUserInfoToServer sets
     * it.
     */
    var registrationSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    var progressVisible: MutableLiveData<Boolean> = MutableLiveData()

    fun onSuccessSendUserInfoToServer(
        params: RegisterUserParams,
        registeredWithReferrer: Boolean
    ) {
        AnalyticsTracker.getInstance(context)?.logEvent("authentication_register_completed")
        OneSignal.sendTag("registrationDate", System.currentTimeMillis().toString())
        OneSignal.sendTag("name", params.name)
        bentoMainPreferences.setRegistered(true)
        bentoMainPreferences.name = params.name
        OneSignal.sendTag("gender", params.sex)
        bentoMainPreferences.gender = params.sex
        bentoMainPreferences.birthday = params.birthDate
        bentoMainPreferences.setWeight(params.weight)
        bentoMainPreferences.setHeight(params.height)
        bentoMainPreferences.prefs.edit()
            .putBoolean("userRegisteredWithReferrerCode", registeredWithReferrer)
            .apply()
        // Set last, after every preference write has been issued, so an observer reacting to
        // success sees the stored profile; assigning value requires the main thread, so this
        // method must be called there.
        registrationSuccess.value = true
    }
}
