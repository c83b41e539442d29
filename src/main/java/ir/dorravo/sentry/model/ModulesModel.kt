/*
 * Module versions for the report, serialized under the JSON key "Metrix".
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModulesModel(
    @Json(name = "Metrix")
    var metrixVersion: String? = null
)
