/*
 * Jackson fills an integer version, an address string and an isForce flag from the response JSON,
 * on top of the BaseResponse fields.
 */
package ir.norrenix.diet.user.data.remote.response.checkVersion

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseCheckVersion(
    @JsonProperty("version")
    var version: Int,
    @JsonProperty("address")
    var address: String,
    @JsonProperty("isForce")
    var isForce: Boolean
) : BaseResponse()
