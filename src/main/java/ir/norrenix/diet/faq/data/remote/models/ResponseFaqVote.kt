/*
 * Has the same shape as ResponseDeleteFaqVote: BaseResponse plus an untyped, nullable faq value,
 * with unknown JSON keys ignored.
 */
package ir.norrenix.diet.faq.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseFaqVote(
    @JsonProperty("faq") val faq: Any? = null
) : BaseResponse()
