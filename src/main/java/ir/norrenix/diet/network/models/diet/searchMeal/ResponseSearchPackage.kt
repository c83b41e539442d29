/*
 * Jackson-mapped response that extends BaseResponse and carries the list of matched Package
 * entries.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseSearchPackage(
        @JsonProperty("packages")
        var packages: List<Package>
) : BaseResponse()
