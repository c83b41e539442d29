/*
 * Holds one food returned by the grocery search, deserialized by Jackson; every property is a
 * nullable var with a default, so keys absent from the JSON keep their default and unknown keys
 * are skipped.
 */
package ir.norrenix.diet.home.data.remote.models.grocery

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray

@JsonIgnoreProperties(ignoreUnknown = true)
data class FoodGrocery(
    @JsonProperty("_id") var id: String? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("primaryFoodUnit") var primaryFoodUnit: String? = null,
    @JsonProperty("foodUnitRatioArray") var foodUnitRatioArray: List<FoodUnitRatioArray>? = null,
    @JsonProperty("selected") var selected: Boolean? = false,
    @JsonProperty("amount") var amount: Double? = null,
    @JsonProperty("date") var date: Long? = null,
    @JsonProperty("quickAdd") var quickAdd: String? = null,
    @JsonProperty("unitDescription") var unitDescription: String? = null,
    @JsonProperty("description") var description: String? = null,
)
