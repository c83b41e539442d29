/*
 * Jackson model of one food unit conversion, tying a float ratio to a UnitId with timestamps.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization; foodId alone may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FoodUnitRatioArray(
    @JsonProperty("createdAt") var createdAt: String,
    @JsonProperty("_id") var id: String,
    @JsonProperty("ratio") var ratio: Float,
    @JsonProperty("unitId") var unitId: UnitId,
    @JsonProperty("updatedAt") var updatedAt: String,
    @JsonProperty("foodId") var foodId : String?
)
