/*
 * Extends the base response with the weight logs listed under the "weightlogs" key.
 */
package ir.norrenix.diet.weightLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseWeightLogs(@JsonProperty("weightlogs") var weightLogs: List<WeightLog>) : BaseResponse()
