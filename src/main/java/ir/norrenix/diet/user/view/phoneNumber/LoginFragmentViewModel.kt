package ir.norrenix.diet.user.view.phoneNumber

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.data.remote.params.LoginGoogleParams
import app.prefs.UserPreferences
import user.usecase.LoginGoogleUseCase
import user.usecase.LoginUseCase

class LoginFragmentViewModel(
    val context: Context,
    val sendPhoneNumberUseCase: LoginUseCase,
    val loginWithGoogleUseCase: LoginGoogleUseCase,
    val bentoMainPreferences: UserPreferences,

    ) : ViewModel() {

    var phoneNumberError = MutableLiveData<String>()


    var isLoading = MutableLiveData(false)

    var errorTextColor = MutableLiveData(ContextCompat.getColor(context, R.color.grey))

    var isSubmitEnabled = MutableLiveData(false)

    var inputVisibility = MutableLiveData(-2)

    var requestStarted = MutableLiveData(false)

    var _successGoogleLogin = MutableLiveData<VerifyCodeResponse>()

    var errorMessage = MutableLiveData<String?>(null)


    /**
     * Accepts any string starting with "09". On rejection it also posts the format error text to
     * phoneNumberError. A passing number leaves any earlier error value as it was.
     */
    fun isValidPhoneNumber(number: String): Boolean {
        return if (number.startsWith("09")) {
            true
        } else {
            phoneNumberError.value = context.resources.getString(R.string.phone_number_format_error)
            false
        }
    }

    fun loginWithGoogle(tokenId: String) {
        // An empty stored source is sent as no source at all
        val utmSource = bentoMainPreferences.getAcquisitionSource("")?.takeIf { it != "" }
        // ANDROID_ID is read on every call and sent as the device identifier for the Google login.
        val deviceId: String = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        loginWithGoogleUseCase.execute(
            {
                // The response goes to _successGoogleLogin. A failure sets only errorMessage.
                _successGoogleLogin.value = it

            }, {
                errorMessage.value = it.message.toString()

            }, {
            },
            LoginGoogleParams(
                tokenId,
                utmSource,
                "play",
                deviceId,
                "Android",
                "88",
                Build.VERSION.SDK_INT.toString()
            ),
        )
    }
}
