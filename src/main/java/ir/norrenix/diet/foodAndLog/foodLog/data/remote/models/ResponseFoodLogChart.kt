/*
 * Holds the chart call's response: a list of FoodLogChart points, with unknown JSON fields
 * ignored.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseFoodLogChart(@JsonProperty("chart") var chart:List<FoodLogChart>):BaseResponse()
