/*
 * Request body for event upload, which wraps the name/value events in a list under the JSON key
 * eventList.
 */
package com.example.karafslitycs.apiHelper.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal open class SendEventParams(
    @JsonProperty("eventList") var eventList: List<Events>
)
