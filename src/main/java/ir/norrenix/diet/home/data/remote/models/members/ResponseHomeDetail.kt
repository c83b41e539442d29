/*
 * Response type that adds the parsed "home" object to whatever BaseResponse declares.
 */
package ir.norrenix.diet.home.data.remote.models.members

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseHomeDetail(
    @JsonProperty("home") val home : HomeDetail
) : BaseResponse()
