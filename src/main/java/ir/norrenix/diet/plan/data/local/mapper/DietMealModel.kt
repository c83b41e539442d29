package ir.norrenix.diet.plan.data.local.mapper

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

/**
 * Unknown JSON fields are skipped. foods defaults to null and lorleTra to an empty list, but
 * either may still arrive null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DietMealModel(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("foods")
    var foods: List<Food>? = null,
    @JsonProperty("meal")
    var meal: String,
    @JsonProperty("status")
    var status: String,
    @JsonProperty("dayId")
    var dayId: String,
    @JsonProperty("lorleTra")
    var lorleTra: List<AverageFactModel>? = mutableListOf(),
)
