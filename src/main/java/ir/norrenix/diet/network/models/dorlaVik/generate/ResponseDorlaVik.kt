/*
 * Response type that extends BaseResponse and holds its payload under the JSON key data.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseDorlaVik(
    @JsonProperty("data") var data: Data
): BaseResponse()
