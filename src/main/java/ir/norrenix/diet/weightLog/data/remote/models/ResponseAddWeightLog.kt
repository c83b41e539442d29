/*
 * Extends the base response with one weight log read from the "weightlog" key.
 */
package ir.norrenix.diet.weightLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAddWeightLog(@JsonProperty("weightlog") var weightLog: WeightLog) : BaseResponse()
