/*
 * One name/value pair of an uploaded event, mapped by Jackson.
 */
package com.example.karafslitycs.apiHelper.models

import com.fasterxml.jackson.annotation.JsonProperty

internal data class Events(
    @JsonProperty("name") var name: String,
    @JsonProperty("value") var value: String
)
