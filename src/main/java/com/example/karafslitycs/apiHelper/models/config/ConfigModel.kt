/*
 * One remote config entry returned by the remote config call. All five fields are non-null
 * strings, including the timestamps, and _id keeps its JSON key as the property name.
 */
package com.example.karafslitycs.apiHelper.models.config

import com.fasterxml.jackson.annotation.JsonProperty

internal open class ConfigModel(
    @JsonProperty("_id") var _id: String,
    @JsonProperty("key") var key: String,
    @JsonProperty("value") var value: String,
    @JsonProperty("createdAt") var createdAt: String,
    @JsonProperty("updatedAt") var updatedAt: String
)
