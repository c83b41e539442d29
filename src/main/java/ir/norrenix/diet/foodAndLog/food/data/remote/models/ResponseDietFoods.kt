/*
 * Wraps the list of Food objects read from the JSON key "foods", along with whatever BaseResponse
 * declares, and skips unknown keys.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseDietFoods(
    @JsonProperty("foods")
    var foods: List<Food>
) : BaseResponse() {
}
