package ir.dorravo.utils

/**
 * The current connection as the connection stamp reports it; [connectionType] is its name there.
 */
internal abstract class NetworkType(val connectionType: String) {
    object UnknownNetworkType : NetworkType("unknown")

    object DisconnectedNetworkType : NetworkType("disconnected")

    class WifiNetworkType(val wifiRouterBSSId: String?) : NetworkType("wifi")

    class CellularNetworkType(
        val networkType: String?,
        val networkGeneration: String?,
        val mnc: String?,
        val mcc: String?,
        val gsmCid: Int?,
        val gsmLac: Int?
    ) : NetworkType("cellular")
}
