/*
 * Lazily created singleton around one FirebaseAnalytics instance. getInstance must run before
 * logEvent or logEventWithParams, because both read the shared lateinit field that it sets.
 */
package app.diet.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker {

    companion object {
        @Volatile private var INSTANCE: AnalyticsTracker? = null
        private lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Double-checked locking: the second null check inside the lock stops two threads from
         * both creating an instance. The context must be non-null on the first call.
         */
        @JvmStatic fun getInstance(context: Context?): AnalyticsTracker? {
            if (INSTANCE == null) {
                synchronized(AnalyticsTracker::class.java) {
                    if (INSTANCE == null) {
                        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                        INSTANCE = AnalyticsTracker()
                    }
                }
            }
            return INSTANCE
        }
    }


    fun logEvent(eventName: String?) {
        firebaseAnalytics.logEvent(eventName!!, null)
    }



    fun logEventWithParams(eventName: String?,bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName!!, bundle)
    }



}
