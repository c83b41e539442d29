/*
 * Jackson binds one food entry of a selected package and skips unknown keys; foodId is read as a
 * Food, not a String.
 */
package ir.norrenix.diet.network.models.diet.searchMeal.selectedPackage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

@JsonIgnoreProperties(ignoreUnknown = true)
data class SelectedPackageFood(
    @JsonProperty("_id")
    var id: String,

    @JsonProperty("foodId")
    var foodId: Food,
)
