package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Connectivity receiver. App registers one instance for CONNECTIVITY_ACTION; each change is passed
 * to the current [listener] (the tribune feed sets itself while it is shown).
 */
class NetworkUtils : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        listener?.onNetworkChanged(isNetworkAvailable(context))
    }

    interface NetworkListener {
        fun onNetworkChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * One listener at a time; a screen sets itself when shown and null when it leaves.
         */
        @JvmStatic
        var listener: NetworkListener? = null

        /**
         * True when the active network is connected (or connecting); false with no active network.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.activeNetworkInfo
            return info != null && info.isConnectedOrConnecting
        }
    }
}
