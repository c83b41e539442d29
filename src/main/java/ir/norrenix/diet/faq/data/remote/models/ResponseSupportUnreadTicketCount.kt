/*
 * Response body extending BaseResponse that carries only a non-null Int unreadTicketCount, the
 * same field ResponseFaqCategories also has; unknown JSON keys are ignored.
 */
package ir.norrenix.diet.faq.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseSupportUnreadTicketCount(

    @JsonProperty("unreadTicketCount")
    val unreadTicketCount: Int
) : BaseResponse()
