/*
 * Request body listing food ids; with NON_NULL, an updatedAt left at its null default is left out
 * of the JSON.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class DietFoodsParams(
    @JsonProperty("foodIds") val foodIds: List<String>,
    @JsonProperty("updatedAt") val updatedAt: String? = null
)
