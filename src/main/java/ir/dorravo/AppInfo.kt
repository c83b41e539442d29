package ir.dorravo

/**
 * The app-side settings of the SDK: the tracker token and store name the manifest declares, and
 * the user attributes the app sets, sent with every parcel.
 */
internal class AppInfo {
    var trackerToken: String = ""
    var store: String = ""
    val userAttributes: MutableMap<String, String> = mutableMapOf()

    /**
     * Runs a device lookup; a lookup that throws gives null instead of failing its stamp.
     */
    fun <T> safeCall(block: () -> T?): T? = try {
        block()
    } catch (t: Throwable) {
        null
    }

    fun <T> guardedValue(block: () -> T?): T? = safeCall(block)
}
