/*
 * Jackson-mapped response that extends BaseResponse, holding suggested Package entries plus a
 * separate integer count field.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseSuggestPackage(
        @JsonProperty("packages")
        var packages: List<Package>,
        @JsonProperty("count")
        var count: Int
) : BaseResponse()
