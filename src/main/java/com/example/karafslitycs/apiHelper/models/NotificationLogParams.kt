/*
 * Request body for notification-open logging. The Kotlin property eventList is written to JSON
 * under the key idList.
 */
package com.example.karafslitycs.apiHelper.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal open class NotificationLogParams(
    @JsonProperty("idList") var eventList: List<String>
)
