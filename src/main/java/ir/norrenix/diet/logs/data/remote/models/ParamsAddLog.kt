/*
 * Models one entry of the batch posted to v2/logs, with user, identifier and timestamp all sent as
 * strings.
 */
package ir.norrenix.diet.logs.data.remote.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ParamsAddLog(
    @JsonProperty("user")
    val user: String,
    @JsonProperty("identifier")
    val identifier: String,
    @JsonProperty("timestamp")
    val timestamp: String
)
