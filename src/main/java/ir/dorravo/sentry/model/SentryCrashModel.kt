/*
 * Top-level crash event serialized to JSON, holding the message, release, modules, contexts, tags,
 * extra and the exception list under the key "sentry.interfaces.Exception"; every field is
 * nullable and defaults to null.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryCrashModel(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "release")
    var release: String? = null,
    @Json(name = "modules")
    var modules: ModulesModel? = null,
    @Json(name = "contexts")
    var contexts: ContextModel? = null,
    @Json(name = "tags")
    var tags: TagsModel? = null,
    @Json(name = "extra")
    var extra: ExtrasModel? = null,
    @Json(name = "sentry.interfaces.Exception")
    var exception: List<ExceptionModel>? = null
)
