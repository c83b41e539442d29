/*
 * Click handler for the verification screen, with its behavior fixed by callType. 0 sends the
 * login request again, 1 clears the code field, 2 submits the entered code, and any other value
 * navigates up.
 */
package verifycode

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.prefs.UserPreferences
import ir.norrenix.diet.user.data.remote.params.UserLoginModel
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2

class VerifyClickListener(
    private val fragment: VerifyFragment2,
    private val callType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (callType) {
            0 -> {
                // The timer text is disabled before the request is sent. nameLiveData must hold a
                // value or !! throws. An empty or null acquisition source is sent as null.
                with(fragment.binding!!) {
                    timerText.isEnabled = false
                    val src = UserPreferences.getInstance(fragment.requireContext())
                        .getAcquisitionSource("")
                    fragment.viewModel.sendPhoneNumberUseCase.execute(
                        OtpSentHandler(fragment.viewModel), OtpErrorHandler(fragment.viewModel), NoOpHandler, UserLoginModel(
                            fragment.userRegistrationViewModel.nameLiveData.value!!,
                            src.takeIf { !it.isNullOrEmpty() }
                        )
                    )
                }
            }
            // If the layout has no edit text, nothing happens. Otherwise, clearing the text also
            // triggers any attached TextWatcher.
            1 -> fragment.binding!!.codeInputLayout.editText?.setText("")
            2 -> fragment.submitVerificationCode()
            else -> NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
