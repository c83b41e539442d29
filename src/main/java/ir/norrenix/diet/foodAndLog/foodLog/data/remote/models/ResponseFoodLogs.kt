/*
 * Holds the response of the list and add calls: the foodLog array plus deleted ids, and
 * deletedLogs may be null.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseFoodLogs(
    @JsonProperty("foodLog") var foodLogs: List<FoodLog>,
    @JsonProperty("deletedLogs") var deletedLogs: List<String>? = null
) : BaseResponse()
