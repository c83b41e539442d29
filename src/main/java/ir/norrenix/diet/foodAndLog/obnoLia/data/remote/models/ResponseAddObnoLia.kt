package ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

/**
 * The package the server stored on a create or an edit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseAddObnoLia(
    @JsonProperty("package") var packageModel: ObnoLia
) : BaseResponse()
