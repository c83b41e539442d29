/*
 * Food entry of a Package, decoded by Jackson.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

/**
 * Unknown keys are ignored; foodId decodes as a whole Food object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PackageFood(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("foodId")
    var foodId: Food
)
