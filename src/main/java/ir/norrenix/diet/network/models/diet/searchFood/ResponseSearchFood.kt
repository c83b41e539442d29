/*
 * Decoded food-search reply: inherited BaseResponse fields plus the SearchFood list under foods.
 */
package ir.norrenix.diet.network.models.diet.searchFood

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseSearchFood(
    @JsonProperty("foods")
    var foods: List<SearchFood>
) : BaseResponse()
