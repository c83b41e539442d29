/*
 * Response body extending BaseResponse with a required, non-null category list and unread ticket
 * count; neither field declares a default value.
 */
package ir.norrenix.diet.faq.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseFaqCategories(

    @JsonProperty("categories") val categories: List<CategoriesItem>,

    @JsonProperty("unreadTicketCount") val unreadTicketCount: Int
) : BaseResponse()
