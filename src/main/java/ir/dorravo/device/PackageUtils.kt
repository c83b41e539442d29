package ir.dorravo.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import ir.dorravo.device.log.Logging

internal class PackageUtils(val context: Context) {
    fun getAppInfo(packageInfo: PackageInfo): AppInfo {
        val packageName = packageInfo.packageName
        // Application version name
        val versionName = packageInfo.versionName
        // Application installer
        val installerName = try {
            // A null installer from PackageManager is reported as "direct".
            context.packageManager.getInstallerPackageName(packageName) ?: "direct"
        } catch (exception: IllegalArgumentException) {
            // Thrown when the package is not installed; this also falls back to "direct".
            Logging.e(
                "Utils",
                "Error getting installer source. Setting installer to direct"
            )
            "direct"
        }
        // Time of the first install
        val firstInstallTime = packageInfo.firstInstallTime
        // Time of the last update
        val lastUpdateTime = packageInfo.lastUpdateTime

        // Application Name
        val applicationName = context.packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()

        return AppInfo(
            packageName, versionName, installerName,
            firstInstallTime, lastUpdateTime, applicationName
        )
    }

    /**
     * we consider tracker to be installed when first install and lastupdate
     * are the exact same time
     */
    fun isFirstInstall(): Boolean {
        return try {
            context.packageManager.getPackageInfo(
                context.packageName, 0
            ).let {
                // Equal install and update times mean the app has not been updated since install.
                it.firstInstallTime == it.lastUpdateTime
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            // If the own package cannot be found, it is treated as a first install.
            true
        }
    }

    fun getMinSdkVersion(
        packageName: String = context.packageName
    ): Int? {
        val pm = context.packageManager
        var minSdkVersion: Int? = null
        try {
            // ApplicationInfo.minSdkVersion exists only from API 24, so older devices return null.
            if (Build.VERSION.SDK_INT >= 24 && pm != null) {
                minSdkVersion = pm.getPackageInfo(
                    packageName,
                    0
                )
                    ?.applicationInfo
                    ?.minSdkVersion
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // Null when the API is too old, the package manager is missing or the package is unknown.
        return minSdkVersion
    }

    fun getTargetSdkVersion(
        packageName: String = context.packageName
    ): Int? {
        val pm = context.packageManager
        var targetSdkVersion: Int? = null
        try {
            if (pm != null) {
                targetSdkVersion = pm.getPackageInfo(
                    packageName,
                    0
                )
                    ?.applicationInfo
                    ?.targetSdkVersion
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // Null when there is no package manager or the package is not found.
        return targetSdkVersion
    }

    /**
     * Returns the versionCode using specific API depending on the running SDK
     *
     * @param packageName the package to look up.
     * @return the android app versionCode, or null if not found via [PackageManager].
     */
    fun getVersionCode(packageName: String = context.packageName): Long? {
        val pm = context.packageManager
        var versionCode: Long?
        try {
            versionCode = if (Build.VERSION.SDK_INT >= 26) {
                if (pm != null) {
                    try {
                        pm.getPackageInfo(packageName, 0)?.longVersionCode
                    } catch (e: NoSuchMethodError) {
                        // If longVersionCode is not available at runtime, the int versionCode is
                        // used, widened to Long.
                        pm.getPackageInfo(packageName, 0)?.versionCode?.toLong()
                    }
                } else {
                    return null
                }
            } else {
                // Below API 26 only the int versionCode is read.
                pm?.getPackageInfo(packageName, 0)?.versionCode?.toLong()
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            return null
        }
        return versionCode
    }

    /**
     * Get the app defined meta-data from the [AndroidManifest.xml].
     * @return A [Bundle] with all the meta-data defined for the application.
     */
    fun getMetaData(packageName: String = context.packageName): Bundle? {
        val pm = context.packageManager
        if (pm == null) return null
        return try {
            // Null when the manifest declares no meta-data or the package is unknown.
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                ?.metaData
        } catch (exception: PackageManager.NameNotFoundException) {
            null
        }
    }
}
