/*
 * Top-level diet types reply: BaseResponse extended with the category list read from the
 * "categories" JSON key.
 */
package ir.norrenix.diet.plan.data.remote.models.dietTyps

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseDietTypes(
    @JsonProperty("categories")
    var categories: List<CategoryDietType>
) : BaseResponse()
