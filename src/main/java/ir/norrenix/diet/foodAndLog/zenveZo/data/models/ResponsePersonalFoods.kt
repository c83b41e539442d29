/*
 * Response body listing personal foods under "foods", with optional ids under "deletedFoods"; the
 * latter is null when the JSON omits it.
 */
package ir.norrenix.diet.foodAndLog.zenveZo.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.BaseResponse

data class ResponsePersonalFoods(
    @JsonProperty("foods")
    var foods: MutableList<Food>,
    @JsonProperty("deletedFoods")
    var deletedFoods: MutableList<String>? = null
) : BaseResponse()
