/*
 * Holds three required JSON fields bound by Jackson: user name, message and rate.
 */
package ir.norrenix.diet.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class LandingParams(
    @JsonProperty("userName") val userName: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("rate") val rate: Float,
)
