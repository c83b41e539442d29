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

    var _phoneNumberError = MutableLiveData<String>()


    var _isLoading = MutableLiveData(false)

    var _errorTextColor = MutableLiveData(ContextCompat.getColor(context, R.color.grey))

    var _isSubmitEnabled = MutableLiveData(false)

    var _inputVisibility = MutableLiveData(-2)

    var _isVerifying = MutableLiveData(false)

    var _verifyCodeResult = MutableLiveData<VerifyCodeResponse>()

    var _errorMessage = MutableLiveData<String?>(null)


    /**
     * Accepts any string starting with "09". On rejection it also posts the format error text to
     * _phoneNumberError. A passing number leaves any earlier error value as it was.
     */
    fun isValidPhoneNumber(number: String): Boolean {
        return if (number.startsWith("09")) {
            true
        } else {
            _phoneNumberError.value = context.resources.getString(R.string.phone_number_format_error)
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
        loginWithGoogleUseCase.subscribe(
            {
                // The response goes to _verifyCodeResult. A failure sets only _errorMessage.
                _verifyCodeResult.value = it

            }, {
                _errorMessage.value = it.message.toString()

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
