/*
 * Response body extending BaseResponse that holds a non-null list of FaqsItem read from the "faqs"
 * key; unknown JSON keys are ignored.
 */
package ir.norrenix.diet.faq.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseFaqSubCategory(
    @JsonProperty("faqs") val faqs: List<FaqsItem>
) : BaseResponse()
