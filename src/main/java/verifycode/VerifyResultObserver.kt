/*
 * Serves the verification screen both as the result callback for the SMS consent launch and as a
 * LiveData observer whose reaction depends on callType. onActivityResult takes the first
 * four-digit run from the returned SMS and puts it into verifyCodeLiveData. onChanged either plays
 * the loading animation, re-enables the timer text and starts a countdown, shows a refused-code
 * message, or shows the field error.
 */
package verifycode

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2
import java.util.regex.Matcher
import java.util.regex.Pattern

class VerifyResultObserver(
    private val fragment: VerifyFragment2,
    private val callType: Int
) : Observer<Any>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val data: Intent? = activityResult.data
            if (data != null) {
                val bodyMsg = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // The empty alternative in (|^) matches at any position, so find returns the first
                // four consecutive digits anywhere. For "Code 12345", m.group(0) is "1234".
                val p: Pattern = Pattern.compile("(|^)\\d{4}")
                // This throws if the result intent carries no SMS message extra.
                val m: Matcher = p.matcher(bodyMsg!!)
                // If there is no four-digit run, the code is left unchanged.
                if (m.find()) {
                    fragment.viewModel.verifyCodeLiveData.value = m.group(0)
                }
            }
        }
    }

    override fun onChanged(data: Any?) {
        when (callType) {
            // This case ignores data.
            1 -> {
                fragment.loadingDialog?.playAnimation()
            }

            2 -> {
                // Only true creates a new CountdownTimer, which replaces the fragment's reference,
                // and false does nothing. A failure while starting the timer is printed, not
                // rethrown.
                if (data as Boolean) {
                    fragment.binding!!.timerText.isEnabled = true
                    try {
                        fragment.countDownTimer = CountdownTimer(fragment)
                        fragment.countDownTimer?.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                fragment.binding!!.timerText.isEnabled = true
                // The data must be the message text as a String.
                Toast.makeText(
                    fragment.context,
                    data as String,
                    Toast.LENGTH_SHORT
                ).show()
                // A refused code ends the wait the submit opened.
                fragment.loadingDialog?.dismiss()
            }

            else -> {
                // Case 0 and any value other than 1 to 3 come here. On true, the field shows the
                // tempStringLiveData text as its error and hides the end icon. On false, the field
                // is left as it is.
                if (data as Boolean) {
                    with(fragment.binding!!) {
                        codeInputLayout.apply {
                            isErrorEnabled = true
                            error = fragment.viewModel.tempStringLiveData.value
                            isEndIconVisible = false
                        }
                        fragment.loadingDialog?.dismiss()
                    }
                }
            }
        }
    }
}
