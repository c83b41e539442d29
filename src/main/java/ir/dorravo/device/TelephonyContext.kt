package ir.dorravo.device

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Holds a context together with the optional telephony service.
 */
internal class TelephonyContext(
    val context: Context,
    val telephonyManager: TelephonyManager?
)
