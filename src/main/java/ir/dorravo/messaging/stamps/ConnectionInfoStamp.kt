package ir.dorravo.messaging.stamps

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.core.writeMap
import ir.dorravo.device.log.Logging
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.NetworkType
import java.io.IOException

/**
 * A stamp that contains info of client's current connection.
 */
internal object ConnectionInfoStamp : LazyPayloadStamp() {

    lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.CONNECTION_INFO_STAMP

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter, moshi: Moshi) {
        moshi.writeMap(writer, buildPayload())
    }

    /**
     * This runs on every write, not through the lazy payload, so a later network change
     * reaches later parcels.
     */
    override fun buildPayload(): Map<String, *> {
        metrix = ComponentRegistry.metrixComponent
        val connectivityHelper = metrix.connectivityHelperProvider.get()
        val connectionInfo: NetworkType = try {
            // Without the network-state permission the connectivity calls are skipped and the type
            // is unknown.
            if (connectivityHelper.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                NetworkType.UnknownNetworkType
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the active network's capabilities are used. Wi-Fi is checked before
                // cellular, so a network with both transports counts as Wi-Fi.
                val networkCapabilities = connectivityHelper.connectivityManager
                    ?.getNetworkCapabilities(connectivityHelper.connectivityManager?.activeNetwork)
                when {
                    networkCapabilities == null -> NetworkType.UnknownNetworkType
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        NetworkType.WifiNetworkType(connectivityHelper.wifiRouterBssid())
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        connectivityHelper.cellularNetworkType()
                    else -> NetworkType.UnknownNetworkType
                }
            } else {
                // Before API 23 the network info is used instead. A present but unconnected
                // network is reported as disconnected, which the newer branch never does.
                val activeNetworkInfo = connectivityHelper.connectivityManager?.activeNetworkInfo
                when {
                    activeNetworkInfo == null -> NetworkType.UnknownNetworkType
                    !activeNetworkInfo.isConnected -> NetworkType.DisconnectedNetworkType
                    else -> when (activeNetworkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> connectivityHelper.cellularNetworkType()
                        ConnectivityManager.TYPE_WIFI ->
                            NetworkType.WifiNetworkType(connectivityHelper.wifiRouterBssid())
                        else -> NetworkType.UnknownNetworkType
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a security exception, falls back to an unknown type instead
            // of failing the whole stamp.
            Logging.error("Utils", "Failed to get network type in NetworkInfoHelper", e)
            NetworkType.UnknownNetworkType
        }
        val connectionPayload: MutableMap<String, Any?>
                = mutableMapOf("connectionType" to connectionInfo.connectionType)
        // Only the cellular and Wi-Fi types add fields; unknown and disconnected carry
        // connectionType alone.
        when (connectionInfo) {
            is NetworkType.CellularNetworkType -> {
                connectionPayload += "networkType" to connectionInfo.networkType
                connectionPayload += "dataAvailability" to true
                connectionPayload += "networkGeneration" to connectionInfo.networkGeneration
                connectionPayload += "mnc" to connectionInfo.mnc
                connectionPayload += "mcc" to connectionInfo.mcc
                connectionPayload += "gsmCid" to connectionInfo.gsmCid
                connectionPayload += "gsmLac" to connectionInfo.gsmLac
            }
            is NetworkType.WifiNetworkType -> connectionPayload += "wifiRouterBSSId" to connectionInfo.wifiRouterBSSId
        }
        return connectionPayload
    }

}
