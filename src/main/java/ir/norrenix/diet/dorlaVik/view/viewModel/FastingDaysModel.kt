/*
 * One fasting-day entry read by Jackson. Unknown JSON keys are skipped, and a missing isSelected
 * falls back to false.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FastingDaysModel(
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("name")
    var name: String,
    @JsonProperty("isSelected")
    var isSelected: Boolean = false,
)
