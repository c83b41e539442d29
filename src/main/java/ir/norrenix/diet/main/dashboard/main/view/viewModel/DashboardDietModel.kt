/*
 * Carries a dashboard diet payload that Jackson deserializes: optional diet data plus the
 * totalMeal, passedCount and totalDay counts.
 */
package ir.norrenix.diet.main.dashboard.main.view.viewModel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * JSON keys other than these four are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DashboardDietModel(
        @JsonProperty("diet") var diet: Data?,
        @JsonProperty("totalMeal") var totalMeal: Int,
        @JsonProperty("passedCount") var passedCount: Int,
        @JsonProperty("totalDay") var totalDay: Int
)
