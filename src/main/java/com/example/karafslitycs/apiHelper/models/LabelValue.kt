/*
 * A plain label/value pair mapped by Jackson to the keys label and value.
 */
package com.example.karafslitycs.apiHelper.models

import com.fasterxml.jackson.annotation.JsonProperty

internal open class LabelValue(@JsonProperty("label") var label: String, @JsonProperty("value") var value: String)
