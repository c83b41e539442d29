package ir.dorravo.sentry.model

import com.squareup.moshi.Json

// The parts of a crash report besides tags, extras and modules, under Sentry's key names.

data class SdkModel(
    @Json(name = "sdk_version") val version: String?,
    @Json(name = "sdk_build") val build: Int?,
    @Json(name = "engine") val engine: String?
)

data class AppModel(
    @Json(name = "app_name") val name: String?,
    @Json(name = "app_version") val version: String?,
    @Json(name = "app_build") val build: Long?,
    @Json(name = "app_id") val appId: String?,
    @Json(name = "app_identifier") val packageName: String?,
    @Json(name = "target_sdk") val targetSdk: Int?,
    @Json(name = "min_sdk") val minSdk: Int?
)

data class OSModel(
    @Json(name = "name") val name: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "sdk_version") val sdkVersion: Int?,
    @Json(name = "rooted") val rooted: Boolean?
)

data class DeviceModel(
    @Json(name = "model") val model: String?,
    @Json(name = "family") val family: String?,
    @Json(name = "arch") val arch: String?,
    @Json(name = "manufacturer") val manufacturer: String?,
    @Json(name = "orientation") val orientation: String?,
    @Json(name = "brand") val brand: String?,
    @Json(name = "memory_size") val memorySize: Long?,
    @Json(name = "free_memory") val freeMemory: Long?,
    @Json(name = "low_memory") val lowMemory: Boolean?,
    @Json(name = "simulator") val simulator: Boolean?,
    @Json(name = "screen_dpi") val screenDpi: Int?,
    @Json(name = "screen_resolution") val resolution: String? = null
)

data class UserModel(
    @Json(name = "id") val id: String?,
    @Json(name = "gaid") val gaid: String?,
    @Json(name = "android_id") val androidId: String?
)

data class ContextModel(
    @Json(name = "sdk") val sdk: SdkModel?,
    @Json(name = "app") val app: AppModel?,
    @Json(name = "os") val os: OSModel?,
    @Json(name = "device") val device: DeviceModel?,
    @Json(name = "user") val user: UserModel?
)

data class FrameModel(
    @Json(name = "function") val function: String?,
    @Json(name = "module") val module: String?,
    @Json(name = "native") val isNative: Boolean?,
    @Json(name = "filename") val filename: String?,
    @Json(name = "lineno") val line: Int?
)

data class StackTraceModel(@Json(name = "frames") val frames: List<FrameModel>?)

data class ExceptionModel(
    @Json(name = "type") val type: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "module") val module: String? = null,
    @Json(name = "stacktrace") val stacktrace: StackTraceModel? = null
)
