/*
 * Reads device facts from the Android framework: system services, resources and static Build
 * fields. Service handles and the memory snapshot are resolved lazily, so each is looked up at
 * most once per instance, on first use, and the memory figures are never refreshed afterwards.
 * Most readers catch failures and return null or false instead of throwing, but getScreenSize and
 * isEmulator have no such guard. advertisingInfo is mutable and starts with every field null.
 */
package ir.dorravo.device

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.dorravo.core.lowerCaseOrNull
import ir.dorravo.core.readStaticField
import java.io.File

/**
 * Provides high-level device specs.
 */
internal class DeviceInfo(
    val context: Context,
    val telephonyManager: TelephonyManager?
) {
    /**
     * The safe cast yields null instead of throwing when the service is absent or of another type.
     */
    val wifiLookup = lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    /**
     * The cast to a nullable type lets a null service through, but an object of any other type
     * throws on first access.
     */
    private val activityManagerLookup = lazy {
        context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }

    private val memoryInfoLookup = lazy {
        try {
            val memoryInfo = ActivityManager.MemoryInfo()
            // When the ActivityManager is null the call is skipped, and the snapshot keeps
            // MemoryInfo's default zero and false fields instead of becoming null.
            activityManagerLookup.value?.getMemoryInfo(memoryInfo)
            MemoryInfo(memoryInfo.totalMem, memoryInfo.availMem, memoryInfo.lowMemory)
        } catch (exception: Exception) {
            // Any exception while filling the snapshot makes getMemoryInfo return null.
            null
        }
    }

    var advertisingInfo = AdvertisingInfo()

    /**
     * Prefers the first entry of SUPPORTED_ABIS, read reflectively so a missing field is
     * tolerated, and falls back to CPU_ABI when the array is missing or empty; e.g. SUPPORTED_ABIS
     * = ["arm64-v8a", "armeabi-v7a"] picks "arm64-v8a".
     */
    val cpuAbi: String?
        get() {
            var abis: Array<String>? = null
            try {
                abis = readStaticField("android.os.Build", "SUPPORTED_ABIS") as? Array<String>
            } catch (t: Throwable) {
                //not present
            }
            var primaryCpuAbi: String? = null
            if (abis != null && abis.isNotEmpty()) {
                primaryCpuAbi = abis[0]
            } else {
                try {
                    primaryCpuAbi =
                        readStaticField("android.os.Build", "CPU_ABI") as? String
                } catch (t: Throwable) {
                }
            }

            primaryCpuAbi = lowerCaseOrNull(primaryCpuAbi)
            return primaryCpuAbi
        }

    /**
     * Any orientation other than portrait or landscape, including undefined, gives "unknown"; only
     * an exception gives null.
     */
    fun getOrientation(): String? = try {
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            else -> "unknown"
        }
    } catch (t: Throwable) {
        null
    }

    /**
     * Builds a new Point on each call, with the display metrics' pixel width as x and height as y.
     */
    fun getScreenSize(): Point {
        val point = Point()
        val displayMetrics = context.resources.displayMetrics
        point.set(displayMetrics.widthPixels, displayMetrics.heightPixels)
        return point
    }

    fun getMemoryInfo() = memoryInfoLookup.value

    /**
     * Heuristic in which any single alternative is enough. Because && binds tighter than ||, the
     * first six conditions must all hold together for the sdk_gphone case, and the
     * QC_Reference_Phone board counts only for non-Xiaomi manufacturers.
     */
    fun isEmulator(): Boolean =
        (Build.FINGERPRINT.startsWith("google/sdk_gphone_"))
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
                && Build.MODEL.startsWith("sdk_gphone_")
                || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") ||
                Build.BOARD == "QC_Reference_Phone" && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase=true)
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST == "Build2"
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.PRODUCT == "google_sdk"

    /**
     * A naive check for a rooted device, based on the build tags
     * and on known su binary and app paths.
     */
    fun isRooted(): Boolean? {
        // Build tags containing test-keys return true before any file is checked.
        val buildTags = Build.TAGS
        return if (buildTags != null && buildTags.contains("test-keys")) {
            true
        } else {
            val paths = arrayOf(
                "/data/local/bin/su",
                "/data/local/su",
                "/data/local/xbin/su",
                "/sbin/su",
                "/su/bin",
                "/su/bin/su",
                "/system/app/SuperSU",
                "/system/app/SuperSU.apk",
                "/system/app/Superuser",
                "/system/app/Superuser.apk",
                "/system/bin/failsafe/su",
                "/system/bin/su",
                "/system/sd/xbin/su",
                "/system/xbin/daemonsu",
                "/system/xbin/su"
            )

            // Returns true at the first path that exists; a path whose check throws is skipped
            // rather than ending the scan.
            for (eachSUPath in paths) {
                try {
                    val su = File(eachSUPath)
                    if (su.exists()) {
                        return true
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            return false
        }
    }
}
