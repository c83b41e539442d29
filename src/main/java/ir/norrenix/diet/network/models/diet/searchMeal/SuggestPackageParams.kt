/*
 * Jackson-annotated request body asking for suggested packages for a diet, meal and day. The code
 * sends page and limit unchanged and sets no bounds on them.
 */
package ir.norrenix.diet.network.models.diet.searchMeal

import com.fasterxml.jackson.annotation.JsonProperty

data class SuggestPackageParams(
        @JsonProperty("dietId")
        val dietId: String,
        @JsonProperty("meal")
        val meal: String,
        @JsonProperty("page")
        val page: Int,
        @JsonProperty("limit")
        val limit: Int,
        @JsonProperty("day")
        val day: String
)
