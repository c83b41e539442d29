/*
 * Response body extending BaseResponse; its faq value is read as an untyped Any that is null by
 * default, and unknown JSON keys are ignored.
 */
package ir.norrenix.diet.faq.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseDeleteFaqVote(
    @JsonProperty("faq") val faq: Any? = null
) : BaseResponse()
