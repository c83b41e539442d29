package ir.norrenix.diet.foodAndLog.zenveZo.data.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops foodUnitRatioArray from the JSON when it is null, so the server sees the key
 * missing rather than null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreateZenveZoParams(
    /*Facts about the personal food.*/
    @JsonProperty("foodFact")
    var foodFact: FoodFactCreate,
    /*The conversion ratios for this food.*/
    @JsonProperty("foodUnitRatioArray")
    var foodUnitRatioArray: MutableList<RatioArray>? = null,
    /*The name or title of the food.*/
    @JsonProperty("name")
    var name: String,
    /*The default unit of measurement for the food.*/
    @JsonProperty("primaryFoodUnit")
    var primaryFoodUnit: String
)
