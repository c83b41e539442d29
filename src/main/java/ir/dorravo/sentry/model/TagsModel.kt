/*
 * Holds the tag fields of a crash report, each nullable with a null default; @Json maps them to
 * keys, with packageName, engineName and rooted stored as app, engine and os.rooted.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi load TagsModelJsonAdapter from this package instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class TagsModel(
    @Json(name = "brand")
    var brand: String? = null,
    @Json(name = "app")
    var packageName: String? = null,
    @Json(name = "engine")
    var engineName: String? = null,
    @Json(name = "targetSDKVersion")
    var targetSDKVersion: Int? = null,
    @Json(name = "minSDKVersion")
    var minSDKVersion: Int? = null,
    @Json(name = "environment")
    var environment: String? = null,
    @Json(name = "level")
    var level: String? = null,
    @Json(name = "os")
    var os: String? = null,
    @Json(name = "os.rooted")
    var rooted: Boolean? = null,
    @Json(name = "sessionNumber")
    var sessionNumber: Int? = null,
    @Json(name = "attributed")
    var attributed: Boolean? = null
)
