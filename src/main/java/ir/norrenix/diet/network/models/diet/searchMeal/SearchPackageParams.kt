/*
 * Jackson-annotated search request body for a diet, meal and day; Kotlin callers may omit
 * foodName, which defaults to an empty string.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonProperty

data class SearchPackageParams(
        @JsonProperty("dietId")
        val dietId: String,
        @JsonProperty("meal")
        val meal: String,
        @JsonProperty("foodName")
        val foodName: String = "",
        @JsonProperty("day")
        val day: String
)
