/*
 * Holds one app's package, version, installer, install and update times and display name, all
 * nullable.
 */
package ir.dorravo.device

class AppInfo(
    val packageName: String?,
    val versionName: String?,
    val installerPackageName: String?,
    val installTimestampMillis: Long?,
    val updateTimestampMillis: Long?,
    val appName: String?,
)
