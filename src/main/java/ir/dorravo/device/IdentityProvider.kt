package ir.dorravo.device

/**
 * Reads the SDK's settings that the app declares as manifest meta-data.
 */
internal class IdentityProvider(private val packageUtils: PackageUtils) {
    fun metaData(key: String): String? = packageUtils.getMetaData()?.get(key)?.toString()
}
