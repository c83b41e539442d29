/*
 * Common server reply for the event and notification uploads. Jackson ignores unknown fields, and
 * absent fields keep their defaults: null code, false success and null message.
 */
package com.example.karafslitycs.apiHelper.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal open class KarafsLyticsBaseResponse(

    @JsonProperty("statusCode")
    var statusCode: Int? = null,

    @JsonProperty("success")
    var success: Boolean = false,

    @JsonProperty("message")
    var message: String? = null
)
