/*
 * Jackson maps a JSON reply's status fields here, skipping unknown keys; absent keys leave success
 * false, statusCode and message null.
 */
package ir.norrenix.diet.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class BaseResponse(
    @JsonProperty("statusCode")
    var statusCode: Int? = null,
    @JsonProperty("success")
    var success: Boolean = false,
    @JsonProperty("message")
    var message: String? = null
)
