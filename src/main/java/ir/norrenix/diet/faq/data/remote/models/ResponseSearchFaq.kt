/*
 * Response body extending BaseResponse whose faqs list is nullable and null by default, so callers
 * must handle a missing list; unknown JSON keys are ignored.
 */
package ir.norrenix.diet.faq.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseSearchFaq(
    @JsonProperty("faqs") val faqs: List<FaqsItem>? = null
) : BaseResponse()
