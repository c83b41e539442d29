package ir.dorravo.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import ir.dorravo.core.lowerCaseOrNull
import ir.dorravo.utils.NetworkType

/**
 * Reads the details of the current Wi-Fi or cellular connection for the connection stamp.
 */
internal class ConnectivityHelper(
    val context: Context,
    private val telephonyManager: TelephonyManager?
) {
    val connectivityManager: ConnectivityManager? =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun granted(permission: String) =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The BSSID of the connected access point; null without the Wi-Fi-state permission.
     */
    fun wifiRouterBssid(): String? = try {
        if (granted(Manifest.permission.ACCESS_WIFI_STATE)) {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                ?.connectionInfo?.bssid.lowerCaseOrNull()
        } else null
    } catch (t: Throwable) {
        null
    }

    /**
     * Network type and generation, operator codes (the first three digits of the operator are the
     * mcc, the rest the mnc) and, with the location permission, the GSM cell.
     */
    @Suppress("DEPRECATION")
    fun cellularNetworkType(): NetworkType.CellularNetworkType {
        val type = try {
            if (granted(Manifest.permission.READ_PHONE_STATE)) telephonyManager?.networkType else null
        } catch (t: Throwable) {
            null
        }
        val operator = try {
            telephonyManager?.networkOperator
        } catch (t: Throwable) {
            null
        }
        val cell = try {
            if (granted(Manifest.permission.ACCESS_COARSE_LOCATION)) telephonyManager?.cellLocation as? GsmCellLocation else null
        } catch (t: Throwable) {
            null
        }
        return NetworkType.CellularNetworkType(
            networkType = type?.let { networkTypeName(it) },
            networkGeneration = type?.let { generation(it) },
            mnc = operator?.takeIf { it.length > 3 }?.substring(3),
            mcc = operator?.takeIf { it.length >= 3 }?.substring(0, 3),
            gsmCid = cell?.cid,
            gsmLac = cell?.lac
        )
    }

    private fun networkTypeName(type: Int) = when (type) {
        TelephonyManager.NETWORK_TYPE_GPRS -> "gprs"
        TelephonyManager.NETWORK_TYPE_EDGE -> "edge"
        TelephonyManager.NETWORK_TYPE_UMTS -> "umts"
        TelephonyManager.NETWORK_TYPE_HSDPA -> "hsdpa"
        TelephonyManager.NETWORK_TYPE_HSUPA -> "hsupa"
        TelephonyManager.NETWORK_TYPE_HSPA -> "hspa"
        TelephonyManager.NETWORK_TYPE_HSPAP -> "hspap"
        TelephonyManager.NETWORK_TYPE_CDMA -> "cdma"
        TelephonyManager.NETWORK_TYPE_EVDO_0 -> "evdo_0"
        TelephonyManager.NETWORK_TYPE_EVDO_A -> "evdo_a"
        TelephonyManager.NETWORK_TYPE_EVDO_B -> "evdo_b"
        TelephonyManager.NETWORK_TYPE_1xRTT -> "1xrtt"
        TelephonyManager.NETWORK_TYPE_IDEN -> "iden"
        TelephonyManager.NETWORK_TYPE_EHRPD -> "ehrpd"
        TelephonyManager.NETWORK_TYPE_LTE -> "lte"
        TelephonyManager.NETWORK_TYPE_NR -> "nr"
        else -> "unknown"
    }

    private fun generation(type: Int) = when (type) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
        TelephonyManager.NETWORK_TYPE_LTE -> "4g"
        TelephonyManager.NETWORK_TYPE_NR -> "5g"
        else -> null
    }
}
