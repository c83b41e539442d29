/*
 * Gathers a crash report from a throwable and sends it with sentryClient. reportCrash reads app,
 * device, OS and user details from the injected providers and from Android's Build and Settings,
 * wraps them in ContextModel, TagsModel and ExtrasModel, turns the throwable and up to four of its
 * causes into ExceptionModel entries through buildExceptionModels, and posts one SentryCrashModel
 * under the configured sentryDsn. The class keeps no mutable state of its own, and each call
 * rebuilds every model from fresh readings.
 */
package ir.dorravo.sentry

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import ir.dorravo.ConfigStore
import ir.dorravo.Metrix
import ir.dorravo.core.AppIdHolder
import ir.dorravo.core.ConfigManager
import ir.dorravo.core.lowerCaseOrNull
import ir.dorravo.core.subscribeCompletableLogged
import ir.dorravo.device.DeviceInfo
import ir.dorravo.device.PackageUtils
import ir.dorravo.events.EventStore
import ir.dorravo.network.SessionCounter
import ir.dorravo.sentry.model.AppModel
import ir.dorravo.sentry.model.ContextModel
import ir.dorravo.sentry.model.DeviceModel
import ir.dorravo.sentry.model.ExceptionModel
import ir.dorravo.sentry.model.ExtrasModel
import ir.dorravo.sentry.model.FrameModel
import ir.dorravo.sentry.model.ModulesModel
import ir.dorravo.sentry.model.OSModel
import ir.dorravo.sentry.model.SdkModel
import ir.dorravo.sentry.model.SentryCrashModel
import ir.dorravo.sentry.model.StackTraceModel
import ir.dorravo.sentry.model.TagsModel
import ir.dorravo.sentry.model.UserModel
import ir.dorravo.storage.MetrixApi2
import java.util.Locale

internal class CrashReporter(
    private val context: Context,
    private val sentryClient: MetrixApi2,
    private val appInfoProvider: PackageUtils,
    private val deviceInfoProvider: DeviceInfo,
    private val sessionManager: SessionCounter,
    private val userInfoProvider: ConfigStore,
    private val eventStore: EventStore,
    private val configProvider: ConfigManager,
) {

    /**
     * Release stage used for the env tag; reportCrash always passes STABLE.
     */
    enum class Environment {
        DEVELOPMENT, ALPHA, BETA, STABLE;

        /**
         * Lowercases with Locale.ROOT so the tag text, such as "stable" for STABLE, stays the same
         * whatever the device locale is.
         */
        override fun toString(): String {
            return name.lowercase(Locale.ROOT)
        }
    }

    fun reportCrash(throwable: Throwable, errorMessage: String?) {
        val sdkKey = configProvider.config.sentryDsn
        // Takes the first non-null of errorMessage, the throwable's message and its cause's
        // message, else an empty string; e.g. a null errorMessage with a throwable message of
        // "boom" gives "boom".
        val message = errorMessage
            ?: throwable.message
            ?: throwable.cause?.message.orEmpty()

        // Module
        val module = ModulesModel("1.1.5")
        // SDK
        val sdk = SdkModel(
            "1.1.5",
            100100599,
            "android"
        )
        // App
        val name = context.applicationContext.applicationInfo.name
        val packageManager = appInfoProvider.context.packageManager
        // The version name is null when there is no package manager or when the package lookup
        // throws NameNotFoundException, so a missing version never stops the report.
        val version = if (packageManager != null) {
            try {
                packageManager.getPackageInfo(appInfoProvider.context.packageName, 0)?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        } else {
            null
        }
        val build = appInfoProvider.getVersionCode()
        val packageID = AppIdHolder.appId
        val packageName = context.applicationContext.packageName
        val targetSDK = appInfoProvider.getTargetSdkVersion()
        val minSDK = appInfoProvider.getMinSdkVersion()
        val app = AppModel(name, version, build, packageID, packageName, targetSDK, minSDK)
        // Device
        val orientation = deviceInfoProvider.getOrientation()
        val cpuModelName = Build.MODEL.lowerCaseOrNull()
        // family is the same model string passed through uppercase(Locale.ENGLISH), so a model
        // read as "pixel 7" becomes "PIXEL 7", and family is null whenever cpuModelName's call
        // yields null.
        val family = Build.MODEL.lowerCaseOrNull()?.uppercase(Locale.ENGLISH)
        val arch = deviceInfoProvider.cpuAbi
        val manufacturer = Build.MANUFACTURER.lowerCaseOrNull()
        val brand = Build.BRAND.lowerCaseOrNull()
        val memory = deviceInfoProvider.getMemoryInfo()?.totalMemory
        val availableMemory = deviceInfoProvider.getMemoryInfo()?.availableMemory
        val lowMemory = deviceInfoProvider.getMemoryInfo()?.lowMemory
        val isSimulator = deviceInfoProvider.isEmulator()
        // Any Throwable thrown while reading display metrics leaves densityDpi null rather than
        // aborting the report.
        val densityDpi = try {
            deviceInfoProvider.context.resources.displayMetrics.densityDpi
        } catch (ignored: Throwable) {
            null
        }
        val screenSize = deviceInfoProvider.getScreenSize()
        // Joins width and height with an asterisk, e.g. a screen size point of 1080 by 2340 gives
        // "1080*2340".
        val resolution = "${screenSize.x}*${screenSize.y}"
        val device = DeviceModel(
            cpuModelName,
            family,
            arch,
            manufacturer,
            orientation,
            brand,
            memory,
            availableMemory,
            lowMemory,
            isSimulator,
            densityDpi,
            resolution = resolution
        )
        // OS
        val osType = "Android"
        val osVersion = Build.VERSION.RELEASE.lowerCaseOrNull()
        val sdkVersion = Build.VERSION.SDK_INT
        val rooted = deviceInfoProvider.isRooted()
        val os = OSModel(osType, osVersion, sdkVersion, rooted)
        // User
        val userId = userInfoProvider.getUserId()
        val gaid = deviceInfoProvider.advertisingInfo.advertisingId
        val androidId = Settings.Secure.getString(deviceInfoProvider.context.contentResolver, Settings.Secure.ANDROID_ID).lowerCaseOrNull()
        val userinfo = UserModel(userId, gaid, androidId)
        // Context
        val contextModel = ContextModel(sdk, app, os, device, userinfo)
        // Extras
        val eventCount = eventStore.getEvents().size
        // True only when the class's canonical name is no longer ir.dorravo.Metrix, as when the
        // class has been renamed in the build.
        val extrasModel = ExtrasModel(eventCount, Metrix::class.java.canonicalName != "ir.dorravo.Metrix")
        // Tags
        val tagDevice = Build.BRAND.lowerCaseOrNull()
        val tagAppName = context.applicationContext.packageName
        val tagAppBuild = appInfoProvider.getTargetSdkVersion()
        val tagOsVersion = appInfoProvider.getMinSdkVersion()
        // Always "stable" through Environment.toString, whatever build reported the crash.
        val tagEnv = Environment.STABLE.toString()
        val tagOSType = "android"
        val tagOsName = Build.VERSION.RELEASE.lowerCaseOrNull()
        val tagRooted = deviceInfoProvider.isRooted()
        // startSession runs before sessionNumber is read, so the tag carries the number as it
        // stands after that call.
        sessionManager.startSession()
        val tagSessionId = sessionManager.sessionNumber
        // An empty string from getUserId counts as no user id set.
        val isUserIdSet = userInfoProvider.getUserId().isNotEmpty()
        val tagsModel = TagsModel(
            tagDevice, tagAppName, tagOSType, tagAppBuild, tagOsVersion, tagEnv,
            "error", tagOsName, tagRooted, tagSessionId, isUserIdSet
        )

        val exceptionModelList = buildExceptionModels(throwable)
        // The send result is subscribed through subscribeCompletableLogged and not returned, so
        // callers of reportCrash get no outcome of the upload.
        sentryClient.sendCrashReport(
            sdkKey, SentryCrashModel(
                message,
                "1.1.5",
                module,
                contextModel,
                tagsModel,
                extrasModel,
                exceptionModelList
            )
        ).subscribeCompletableLogged()
    }

    /**
     * Flattens the cause chain into at most five throwables, the given one plus up to four causes,
     * outermost first, then maps each one to an ExceptionModel with its full stack; e.g. a chain
     * of seven keeps only the first five.
     */
    private fun buildExceptionModels(throwable: Throwable): List<ExceptionModel> {
        // We first need to iterate the whole throwable causes list up to 5 items
        // and store it into a reference list for getting each throwable info without additional recursion
        val throwables = ArrayList<Throwable>()

        throwables.add(throwable)

        var cause = throwable.cause
        // The size cap also ends the loop when a cause chain points back to an earlier throwable,
        // since each pass adds one entry.
        while (cause != null && throwables.size < 5) {
            throwables.add(cause)
            cause = cause.cause
        }

        // Build exception models
        return throwables.map { t ->

            val type = t.javaClass.canonicalName
            // type above comes from canonicalName, which Java returns as null for anonymous and
            // local classes; value is null when the throwable has no message.
            val value = t.message
            val stackTraceElement = t.stackTrace

            // One FrameModel per stack element, kept in the throwable's own order with the most
            // recent call first; the list is sized up front to the frame count.
            val frameElements = ArrayList<FrameModel>(stackTraceElement.size)
            for (sElement in stackTraceElement) {
                val function = sElement.methodName
                val module = sElement.className
                val isNative = sElement.isNativeMethod
                val filename = sElement.fileName
                // lineNumber is negative when Java has no line for the frame, as with native
                // methods.
                val line = sElement.lineNumber

                frameElements.add(FrameModel(function, module, isNative, filename, line))
            }

            val stackTraceModel = StackTraceModel(frameElements)

            ExceptionModel(type, value, stacktrace = stackTraceModel)
        }
    }
}
