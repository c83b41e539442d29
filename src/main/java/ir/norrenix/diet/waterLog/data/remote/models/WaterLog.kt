/*
 * Jackson model of one water-log record: a glass count with its id, timestamps and send flag.
 * Unknown JSON fields are skipped when reading.
 */
package ir.norrenix.diet.waterLog.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class WaterLog(

    @JsonProperty("_id")
    var id: String,

    @JsonProperty("amount")
    var amount: Int,

    @JsonProperty("createdAt")
    var createdAt: String,

    @JsonProperty("updatedAt")
    var updatedAt: String,

    @JsonProperty("isSend")
    var isSend : Boolean? = true,

    @JsonProperty("date")
    var date: Long
)
