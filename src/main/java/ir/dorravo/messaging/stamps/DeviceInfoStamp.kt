package ir.dorravo.messaging.stamps

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.core.lowerCaseOrNull
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType
import java.util.Locale

/**
 * A stamp that contains info of client's device.
 */
internal object DeviceInfoStamp : LazyPayloadStamp() {

    lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.DEVICE_INFO_STAMP

    /**
     * This is built once per process, so locale, orientation, advertising data and the other
     * values stay as first read.
     */
    override fun buildPayload(): Map<String, *> {
        metrix = ComponentRegistry.metrixComponent
        val device = metrix.telephonyInfoProvider.get()
        val deviceId2 = metrix.config
        val locale = Locale.getDefault()
        val screenSize = device.getScreenSize()
        val screenRatio = device.context.resources.configuration.run {
           // The size class maps small to 1, normal to 2, large to 3 and xlarge to 4; an undefined
           // size gives null.
           when (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
               Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
               Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
               Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
               Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
               else -> null
           }
        }
        return mapOf(
            "os" to "android",
            "osVersionName" to Build.VERSION.RELEASE.lowerCaseOrNull(),
            "osVersion" to Build.VERSION.SDK_INT,
            "deviceLang" to locale.displayLanguage.lowerCaseOrNull(),
            "imei" to deviceId2.safeCall {
                try {
                    // The device id is read only with the phone-state permission. A missing
                    // telephony manager or any thrown error gives null.
                    if (device.context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        device.telephonyManager?.let { return@safeCall it.deviceId }
                    }
                } catch (e: Throwable) {
                }
                null
            },
            "androidId" to deviceId2.safeCall {
                Settings.Secure.getString(device.context.contentResolver, Settings.Secure.ANDROID_ID).lowerCaseOrNull()
            },
            "androidAdId" to device.advertisingInfo.advertisingId,
            "limitAdEnabled" to device.advertisingInfo.isLimitAdTrackingEnabled,
            "facebookAttributionId" to try {
                // A missing provider makes query return null, so the id is null. The cursor is
                // closed on both the found and the empty path.
                device.context.contentResolver.query(
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    arrayOf("aid"), null, null, null
                )?.let {
                    if (it.moveToFirst()) {
                        val colIndex = it.getColumnIndex("aid")
                        val res = it.getString(colIndex)
                        it.close()
                        return@let res.lowerCaseOrNull()
                    }
                    it.close()
                    return@let null
                }
            } catch (e: Throwable) {
                null
            },
            "amazonAdvertisingId" to let {
                // This is read only when the manufacturer string matches exactly, case-sensitive;
                // every other device gets null.
                if ("Amazon" == Build.MANUFACTURER) {
                    return@let Settings.Secure.getString(
                        device.context.contentResolver,
                        "advertising_id"
                    ).lowerCaseOrNull()
                } else {
                    return@let null
                }
            },
            "amazonLimit" to let {
                if ("Amazon" == Build.MANUFACTURER) {
                    // The value 2 is returned when the setting is absent, which keeps it apart
                    // from values that are actually stored.
                    return@let Settings.Secure.getInt(
                        device.context.contentResolver,
                        "limit_ad_tracking",
                        2
                    )
                } else {
                    return@let null
                }
            },
            "model" to Build.MODEL.lowerCaseOrNull(),
            "brand" to Build.BRAND.lowerCaseOrNull(),
            "manufacturer" to Build.MANUFACTURER.lowerCaseOrNull(),
            "board" to Build.BOARD.lowerCaseOrNull(),
            "product" to Build.PRODUCT.lowerCaseOrNull(),
            "designName" to Build.DEVICE.lowerCaseOrNull(),
            "displayName" to Build.DISPLAY.lowerCaseOrNull(),
            "bootloaderVersion" to Build.BOOTLOADER.lowerCaseOrNull(),
            "cpuAbi" to device.cpuAbi,
            "macAddress" to deviceId2.safeCall {
                try {
                    // The MAC is read only with the Wi-Fi-state permission. A missing lookup or
                    // connection info, or any thrown error, gives null.
                    if (device.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        return@safeCall (device.wifiLookup.value
                            ?.connectionInfo
                            ?.macAddress)
                            .lowerCaseOrNull()
                    }
                } catch (e: Throwable) {
                }
                null
            },
            "rooted" to device.isRooted(),
            "screen" to ir.dorravo.device.ScreenInfo(
                screenRatio,
                screenSize.x,
                screenSize.y,
                try {
                    // A failure here leaves only the density null instead of dropping the whole
                    // screen entry.
                    device.context.resources.displayMetrics.densityDpi
                } catch (e: Throwable) {
                    null
                },
                device.getOrientation(),
                when (device.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
                    Configuration.SCREENLAYOUT_LONG_YES -> "long"
                    Configuration.SCREENLAYOUT_LONG_NO -> "normal"
                    else -> null
                }
            ).toMap()
        )

    }

}
