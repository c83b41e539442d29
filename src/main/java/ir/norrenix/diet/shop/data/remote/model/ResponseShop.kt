/*
 * Jackson reads the shop response into this BaseResponse subclass, leaving the plan list and
 * reward null when the JSON omits them.
 */
package ir.norrenix.diet.shop.data.remote.model

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseShop (
    @JsonProperty("plans") var plans  : List<ShopItem>? = null,
    @JsonProperty("reward") var reward : Int?          = null
): BaseResponse()
