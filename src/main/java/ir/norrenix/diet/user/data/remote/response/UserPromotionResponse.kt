/*
 * Jackson maps the JSON field hasPromotion onto a Boolean flag, alongside the fields inherited
 * from BaseResponse.
 */
package ir.norrenix.diet.user.data.remote.response

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class UserPromotionResponse(
    @JsonProperty("hasPromotion") var hasPromotion: Boolean
) : BaseResponse()
