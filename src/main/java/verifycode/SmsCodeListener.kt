/*
 * Receives SMS retriever events for the verification screen. A consent intent hides the keyboard
 * and is launched through the fragment's result launcher, while timeouts and errors are dropped.
 */
package verifycode

import android.content.Intent
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2
import ir.norrenix.diet.utils.smsRetriever.SmsBroadcastReceiver

class SmsCodeListener(private val fragment: VerifyFragment2) : SmsBroadcastReceiver.SmsRetrieveCallback {

    override fun onConsentIntent(intent: Intent?) {
        fragment.hideKeyboard()
        fragment.activityResultLauncher.launch(intent, null)
    }

    override fun onTimeout() {
        // Timeout ignored
    }

    override fun onError(eString: String?) {
        // Error ignored
    }
}
