/*
 * Jackson model for a response that carries a list of water logs under the "waterlogs" key.
 */
package ir.norrenix.diet.waterLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseWaterLogs(
    @JsonProperty("waterlogs")
    var waterLogs: List<WaterLog>
) : BaseResponse()
