/*
 * Jackson model for one diet day, mapping the "_id" key to id and linking the day to its diet
 * through dietId.
 */
package ir.norrenix.diet.plan.data.local.mapper

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and meals and date stay null when the JSON omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DietDayModel(
    @JsonProperty("day")
    var day: String,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("isElviTia")
    var isElviTia: Boolean,
    @JsonProperty("dietId")
    var dietId: String,
    @JsonProperty("meals")
    var meals: List<DietMealModel>? = null,
    @JsonProperty("date")
    var date: Long? = null
)
