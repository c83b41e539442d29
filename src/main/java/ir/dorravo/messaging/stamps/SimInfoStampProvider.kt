package ir.dorravo.messaging.stamps

import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

internal object SimInfoStampProvider : LazyPayloadStamp() {
    override val type: ParcelStampType = ParcelStampType.SIM_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun buildPayload(): Map<String, Any?> {
        metrix = ComponentRegistry.metrixComponent
        val appInfo = metrix.getConfig()
        val telephonyContext = metrix.telephonyContextProvider.get()

        return mapOf(
            "imsi" to appInfo.guardedValue {
                // Reads the IMSI system property through reflection on hidden platform classes
                try {
                    val classLoader = telephonyContext.context.classLoader
                    val systemPropertiesClass = classLoader.loadClass("android.os.SystemProperties")
                    val telephonyPropertiesClass = classLoader.loadClass("android.telephony.TelephonyProperties")
                    val paramTypes = arrayOf<Class<*>>(String::class.java)
                    val getMethod = systemPropertiesClass.getMethod("get", *paramTypes)
                    val imsiField = telephonyPropertiesClass.getDeclaredField("PROPERTY_IMSI")
                    val params = arrayOf<Any>(imsiField.get(null) as String)
                    getMethod.invoke(systemPropertiesClass, *params) as String
                } catch (e: Throwable) {
                    null
                }
            },
            "subscriberId" to appInfo.guardedValue {
                try {
                    if (telephonyContext.context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        telephonyContext.telephonyManager?.subscriberId
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }
            },
            "activeSubscription" to run {
                // The subscription count is queried but never reported
                try {
                    if (Build.VERSION.SDK_INT >= 22) {
                        (telephonyContext.context.getSystemService("telephony_subscription_service") as SubscriptionManager)
                            .activeSubscriptionInfoCountMax
                    }
                } catch (e: Exception) {
                }
                null
            },
            "carrier" to try {
                telephonyContext.telephonyManager?.networkOperatorName
            } catch (e: Throwable) {
                null
            }
        )
    }
}
