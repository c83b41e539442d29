/*
 * Jackson-annotated request body that sends a diet id, package id, day and meal, all as strings.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonProperty

data class ReplacementPackageMealParams(
        @JsonProperty("dietId")
        val dietId: String,
        @JsonProperty("packageId")
        val packageId: String,
        @JsonProperty("day")
        val day: String,
        @JsonProperty("meal")
        val meal: String)
