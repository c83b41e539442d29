/*
 * Jackson builds one selected package per entry: its "_id", its meal as a string, its food entries
 * and its Amount list.
 */
package ir.norrenix.diet.network.models.diet.searchMeal.selectedPackage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.diet.searchMeal.Amount

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SelectedPackage(
    @JsonProperty("_id")
    var id: String,

    @JsonProperty("meal")
    var meal: String,

    @JsonProperty("foods")
    var foods: List<SelectedPackageFood>,

    @JsonProperty("amounts")
    var amounts: List<Amount>,
)
