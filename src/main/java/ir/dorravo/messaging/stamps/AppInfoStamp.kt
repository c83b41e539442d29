package ir.dorravo.messaging.stamps

import android.content.pm.PackageManager
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

/**
 * A stamp that contains general app info of client's app.
 */
internal object AppInfoStamp : LazyPayloadStamp() {

    lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.APP_INFO_STAMP

    /**
     * This runs only once because the payload is lazy, so version, update time and installer stay
     * as first read for the process.
     */
    override fun buildPayload(): Map<String, *> {
        metrix = ComponentRegistry.metrixComponent
        val storageProvider = metrix.packageUtilsProvider.get()
        val packageName = storageProvider.context.packageName
        val packageManager = storageProvider.context.packageManager
        // If the app's own package is not found, every field taken from appInfo is null, but
        // versionCode is still sent.
        val appInfo = try {
            storageProvider.getAppInfo(packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return mapOf(
            "versionCode" to storageProvider.getVersionCode(),
            "versionName" to appInfo?.versionName,
            "packageName" to appInfo?.packageName,
            "sdkVersion" to "1.1.5",
            "fit" to appInfo?.installTimestampMillis,
            "lut" to appInfo?.updateTimestampMillis,
            "engineName" to "android",
            "installer" to appInfo?.installerPackageName
        )
    }

}
