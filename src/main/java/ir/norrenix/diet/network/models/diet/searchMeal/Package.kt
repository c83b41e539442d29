/*
 * Meal package read from JSON with its foods, amounts and total calories.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; totalCalorie defaults to 0 yet can still be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Package(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("meal")
    var meal: String,
    @JsonProperty("foods")
    var foods: List<PackageFood>,
    @JsonProperty("amounts")
    var amounts: List<Amount>,
    @JsonProperty("totalCalorie")
    var totalCalorie: Int? = 0
)
