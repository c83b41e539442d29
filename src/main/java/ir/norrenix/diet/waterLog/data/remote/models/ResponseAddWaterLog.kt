/*
 * Jackson model for a response that carries one saved water log under the "waterlog" key.
 */
package ir.norrenix.diet.waterLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAddWaterLog(
    @JsonProperty("waterlog")
    var waterLog: WaterLog
) : BaseResponse()
