/*
 * Holds the state of the verification screen as LiveData and performs the verify call and the
 * saving of the login that follows. The fragment fills phoneNumber and verifyCodeLiveData and
 * calls submitVerifyCode. It then observes the LiveData values and, for a returning user, calls
 * onLoginSuccess followed by saveUserInfo. Login data goes to UserPreferences, to a separate token
 * preference store and to the WebEngage and OneSignal SDKs.
 */
package ir.norrenix.diet.user.view.verifyCode

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.util.AnalyticsTracker
import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.data.remote.params.VerifyModel
import app.prefs.UserPreferences
import session.AppContextHolder
import session.LyticsPreferences
import session.TokenStore
import session.PreferenceUtils
import user.usecase.LoginUseCase
import user.usecase.VerifyCodeUseCase

class VerifyFragmentViewModel(
    private val context: Context,
    val sendPhoneNumberUseCase: LoginUseCase,
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val bentoMainPreferences: UserPreferences
) : ViewModel() {

    val verifyCodeLiveData = MutableLiveData<String>()

    val phoneNumber = MutableLiveData<String>()

    val tempStringLiveData = MutableLiveData<String>()

    val isLoadingLiveData = MutableLiveData(false)
    /**
     * Resolved once, when the view-model is created.
     */
    val statusColorLiveData = MutableLiveData(
        ContextCompat.getColor(this.context, R.color.status)
    )

    /**
     * Starts at 60 seconds, and the fragment overwrites it on each timer tick.
     */
    val countdownLiveData = MutableLiveData(DEFAULT_COUNTDOWN_DURATION)

    val isResendEnabledLiveData = MutableLiveData(false)

    val errorMessageLiveData = MutableLiveData<String>()

    /**
     * Set only by a successful verify call; the fragment's loading dialog reads it when it
     * finishes.
     */
    val _successVerifyCode = MutableLiveData<VerifyCodeResponse>()

    /** Sends the entered code only when it has four characters and a phone number is known. */
    fun submitVerifyCode() {
        // The code "1234" with a known phone number is sent. The code "123", or a null number,
        // sends nothing and sets no error.
        if (verifyCodeLiveData.value?.length == 4 && phoneNumber.value != null) {
            // The first lambda stores the response, the second exposes the throwable's message,
            // and the third does nothing.
            verifyCodeUseCase.execute(
                { _successVerifyCode.value = it },
                { errorMessageLiveData.value = it.message },
                { },
                VerifyModel(verifyCodeLiveData.value!!, phoneNumber.value!!)
            )
        }
    }

    fun onLoginSuccess(v: VerifyCodeResponse) {
        AnalyticsTracker.getInstance(context)?.logEvent("authentication_verify_completed")
        bentoMainPreferences.setToken(v.token)
        bentoMainPreferences.setRefreshToken(v.refreshToken)
        // Requires phoneNumber to still hold the value the fragment copied in.
        bentoMainPreferences.setUsername(phoneNumber.value!!)
        bentoMainPreferences.setId(v.user.id)
        // A null email is saved as an empty string.
        bentoMainPreferences.setEmail(v.user.email ?: "")

        // Keep the token in the session store as well
        val token: String = v.token
        // Creates the TokenStore and LyticsPreferences singletons on first use; the token is
        // written there only when an application context is available.
        if (TokenStore.instance == null) {
            TokenStore.instance = TokenStore()
        }
        if (TokenStore.instance != null) {
            val appContext = AppContextHolder.context
            if (appContext != null) {
                if (LyticsPreferences.instance == null) {
                    LyticsPreferences.instance = LyticsPreferences(appContext)
                }
                PreferenceUtils.putString(LyticsPreferences.instance!!.preferences, "token", token)
            }
        }

        // Identifies the user to WebEngage by user id and records an authentication event with
        // type sms.
        WebEngage.get().user().login(v.user.id)
        val attributes = HashMap<String, Any>()
        attributes["authentication_type"] = "sms"
        WebEngage.get().analytics().track("authenticated", attributes)
    }

    fun saveUserInfo(v: VerifyCodeResponse) {
        // Tags the OneSignal user with name and gender, then stores the profile locally; height
        // and weight must not be null.
        OneSignal.sendTag("name", v.user.name)
        OneSignal.sendTag("gender", v.user.sex)
        bentoMainPreferences.setRegistered(true)
        bentoMainPreferences.setName(v.user.name)
        bentoMainPreferences.setEmail(v.user.email ?: "")
        PreferenceUtils.putString(bentoMainPreferences.prefs, "image", v.user.avatar)
        bentoMainPreferences.setGender(v.user.sex)
        bentoMainPreferences.setBirthday(v.user.birthDate)
        bentoMainPreferences.setHeight(v.user.height!!)
        bentoMainPreferences.setWeight(v.user.weight!!)
    }

    companion object {
        /**
         * Default countdown duration
         */
        private const val DEFAULT_COUNTDOWN_DURATION = 60
    }
}
