/*
 * Acts as one callback for the login fragment in three roles: a LiveData observer whose branch is
 * chosen by kind, the result handler for the Google sign-in activity, and a listener for sign-out
 * completion. The observer branches update the phone field, toasts and the loading dialog from
 * view model values. The activity result passes the account's ID token to loginWithGoogle.
 * Sign-out completion starts sign-in again.
 */
package app.login

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2

class LoginResultCallback(val fragment: LoginFragment2, val kind: Int) : Observer<Any>,
    ActivityResultCallback<ActivityResult>, OnCompleteListener<Void> {

    // kind selects which observed value this instance handles
    override fun onChanged(it: Any?) {
        // Each kind casts the value to the type its branch expects. Any kind not listed, such as 3
        // or 5, takes the Boolean branch at the end.
        when (kind) {
            0 -> {
                val response = it as VerifyCodeResponse?
                fragment.loadingDialog?.playAnimation()
            }

            1 -> {
                val error = it as String?
                if (error != null) {
                    Toast.makeText(fragment.context, error, Toast.LENGTH_SHORT).show()
                    // Setting errorMessage to null lets a repeated emission skip the toast, so the
                    // same message is not shown twice.
                    fragment.viewModel.errorMessage.value = null
                }
                // This runs for a null value too, so the null set just above also reaches this
                // cancel.
                fragment.loadingDialog?.setCancelable(true)
                fragment.loadingDialog?.cancel()
            }

            2 -> {
                val error = it as Boolean
                // Only true shows the error: the stored phoneNumberError goes under the field and
                // the dialog is dismissed. False changes nothing.
                if (error) {
                    fragment.binding!!.phoneLayout.isEndIconVisible = false
                    fragment.binding!!.phoneLayout.error =
                        fragment.viewModel.phoneNumberError.value
                    fragment.loadingDialog?.dismiss()
                }
            }

            4 -> {
                val text = it as String
                fragment.binding!!.phoneLayout.isEndIconVisible = text.trim().isNotEmpty()
                // Cases by trimmed length. Exactly 11 characters rejected by isValidPhoneNumber
                // sets -2 and shows the format error. Exactly 11 and valid sets 0. Any other
                // length, for example 10, sets -2 with no error.
                if (text.trim().length == 11 && !fragment.viewModel.isValidPhoneNumber(
                        text.trim()
                    )
                ) {
                    fragment.viewModel.inputVisibility.value = -2
                    fragment.submitPhoneNumber(fragment.resources.getString(R.string.phone_number_format_error))
                } else if (text.trim().length == 11 && fragment.viewModel.isValidPhoneNumber(
                        text.trim()
                    )
                ) {
                    fragment.viewModel.inputVisibility.value = 0
                    fragment.viewModel.isLoading.value = false
                } else {
                    fragment.viewModel.inputVisibility.value = -2
                    fragment.viewModel.isLoading.value = false
                }
            }

            else -> {
                val boolean = it as Boolean
                if (boolean)
                    fragment.loadingDialog?.playAnimation()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            @Suppress("DEPRECATION")
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                val idToken = account.idToken
                if (idToken != null) {
                    fragment.viewModel.loginWithGoogle(idToken)
                } else {
                    Toast.makeText(
                        fragment.context,
                        "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u067e\u0633\u062a \u0627\u0644\u06af\u062a\u0631\u0648\u0646\u06cc\u06a9\u06cc",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    fragment.context,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u067e\u0633\u062a \u0627\u0644\u06af\u062a\u0631\u0648\u0646\u06cc\u06a9\u06cc",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            // 12501: sign-in cancelled by the user
            if (e.statusCode != 12501)
                Toast.makeText(
                    fragment.context,
                    "\u062e\u0637\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT
                )
                    .show()

            // The loading dialog is cancelled on every ApiException, including the code that shows
            // no toast.
            fragment.loadingDialog?.cancel()
        }
    }

    override fun onComplete(task: Task<Void>) {
        // The task's outcome is not checked, so sign-in starts again even if sign-out failed.
        fragment.startGoogleSignIn()
    }
}
