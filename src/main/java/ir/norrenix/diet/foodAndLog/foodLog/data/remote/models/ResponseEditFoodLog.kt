/*
 * Wraps the edited FoodLog returned by the update call, alongside the BaseResponse fields.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseEditFoodLog(
    @JsonProperty("foodLog") var foodLog:FoodLog
    ):BaseResponse()
