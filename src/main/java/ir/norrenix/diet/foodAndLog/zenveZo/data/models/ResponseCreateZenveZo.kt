/*
 * Response body for creating a personal food: the created food under "food", plus the BaseResponse
 * fields.
 */
package ir.norrenix.diet.foodAndLog.zenveZo.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseCreateZenveZo(
    @JsonProperty("food")
    var food: Food
) : BaseResponse()
