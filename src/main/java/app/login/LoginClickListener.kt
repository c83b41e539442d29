/*
 * Handles three click actions on the login fragment, chosen by kind. Kind 0 starts Google sign-in,
 * first signing out any saved account. Kind 1 clears the entered name and the phone field. Any
 * other kind sends the trimmed name to sendPhoneNumberUseCase and shows a non-cancelable
 * SuccessDialog. The request's result comes back through LoginSuccessLambda or LoginErrorLambda,
 * and the dialog's finish comes back through PhoneVerificationCallback.
 */
package app.login

import android.view.View
import androidx.core.content.ContextCompat
import app.diet.util.AnalyticsTracker
import app.dialog.SuccessDialog
import flags.AnalyticsInitializer
import app.prefs.UserPreferences
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.Storage
import ir.norrenix.diet.R
import ir.norrenix.diet.user.data.remote.params.UserLoginModel
import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2

class LoginClickListener(val fragment: LoginFragment2, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Check if user is already signed in
                val signInStore = Storage.getInstance(fragment.requireContext())
                // The saved default account is read while holding the Storage instance's lock, and
                // a non-null result means an earlier sign-in is stored.
                val account: GoogleSignInAccount? = synchronized(signInStore) { signInStore.savedDefaultGoogleSignInAccount }
                // With no saved account, sign-in starts at once. Otherwise the sign-out's listener
                // starts it, because LoginResultCallback.onComplete calls startGoogleSignIn
                // whatever its kind is.
                if (account == null) {
                    fragment.startGoogleSignIn()
                } else {
                    // Sign out first, then start the sign-in flow again
                    fragment.googleSignInHelper?.signOut()?.addOnCompleteListener(
                        LoginResultCallback(
                            fragment,
                            6
                        )
                    )
                }
            }

            1 -> {
                // The shared name value is cleared as well as the visible text, so a later submit
                // reads an empty name.
                fragment.sharedViewModel.nameLiveData.value = ""
                fragment.binding!!.phoneLayout.editText?.setText("")
                fragment.binding!!.phoneLayout.isEndIconVisible = false
            }

            else -> {
                AnalyticsInitializer.initialize()
                // A missing source stops here; an empty one is sent as null
                val source = (UserPreferences.getInstance(fragment.requireContext())
                    .getAcquisitionSource("")
                    ?: return)
                    .takeIf { it.isNotEmpty() }
                val analyticsTracker = AnalyticsTracker.getInstance(fragment.context)
                analyticsTracker?.logEvent("authentication_enter_button_clicked")
                val loginViewModel = fragment.viewModel
                val userLoginModel = UserLoginModel(
                    fragment.sharedViewModel.nameLiveData.value.toString().trim(), source
                )
                // These flags are set before execute, so the callbacks can override them later;
                // LoginErrorLambda enables submit again and sets the colour red.
                loginViewModel.requestStarted.value = true
                loginViewModel.errorTextColor.value =
                    ContextCompat.getColor(loginViewModel.context, R.color.blue)
                loginViewModel.isLoading.value = false
                // Besides success and error, execute takes a third, no-argument callback, which is
                // EmptyResultLambda and does nothing.
                loginViewModel.sendPhoneNumberUseCase.execute(
                    LoginSuccessLambda(loginViewModel),
                    LoginErrorLambda(loginViewModel),
                    EmptyResultLambda,
                    userLoginModel
                )
                // The dialog is shown as soon as execute returns, not when a result arrives.
                // Because it is non-cancelable, it stays until an observer such as
                // LoginResultCallback kind 1 or 2 cancels or dismisses it.
                fragment.loadingDialog =
                    SuccessDialog(fragment.requireActivity(), PhoneVerificationCallback(fragment))
                fragment.loadingDialog?.setCancelable(false)
                fragment.loadingDialog?.show()
            }
        }
    }
}
