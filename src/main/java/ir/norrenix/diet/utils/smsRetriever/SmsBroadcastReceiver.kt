/*
 * Receives SMS Retriever broadcasts from Google Play services and turns their Status into calls on
 * an SmsRetrieveCallback that the owner assigns. Only SMS_RETRIEVED_ACTION intents are handled,
 * and the status code picks which callback runs. Any exception while reading the broadcast is
 * printed and swallowed, so the receiver never reports it to the listener.
 */
package ir.norrenix.diet.utils.smsRetriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Assigned by the code that registers the receiver. While it is null, every result is dropped
     * silently.
     */
    var listener: SmsRetrieveCallback? = null

    interface SmsRetrieveCallback{
        fun onConsentIntent(intent: Intent?)
        fun onError(error : String?)
        fun onTimeout()

    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("TAG", " rr: ")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            try {
                val extras = intent.extras
                // A missing extras bundle or Status extra throws through !!, and the catch below
                // prints it, so no callback runs in that case.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?
                when (smsRetrieverStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // The consent intent passed on may be null. The key is the value of
                        // SmsRetriever.EXTRA_CONSENT_INTENT, which play-services-auth-api-phone
                        // 17.0.0 does not declare yet.
                        val messageIntent: Intent? = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                        listener?.onConsentIntent(messageIntent)
                    }
                    CommonStatusCodes.NETWORK_ERROR -> {
                        listener?.onError("NETWORK ERROR")
                    }
                    CommonStatusCodes.ERROR -> {
                        listener?.onError("SOME THING WENT WRONG")
                    }
                    CommonStatusCodes.API_NOT_CONNECTED -> {
                        listener?.onError("API NOT CONNECTED")
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        listener?.onTimeout()
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }
}
