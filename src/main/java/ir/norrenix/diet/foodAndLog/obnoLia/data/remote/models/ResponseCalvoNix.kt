package ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

/**
 * The user's packages changed since a time, and the ids of those deleted since then.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseCalvoNix(
    @JsonProperty("packages") var packages: List<ObnoLia> = ArrayList(),
    @JsonProperty("deletedPackages") var deletedPackages: List<String>? = null
) : BaseResponse()
