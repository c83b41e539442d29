/*
 * Holds one meal's ratio as read from JSON by Jackson, with optional min and max bounds and a diet
 * link.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and the property meal_txt is bound to the key meal_text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DietMealRatio(
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("meal")
    var meal: String,
    @JsonProperty("ratio")
    var ratio: Float,
    @JsonProperty("dietId")
    var dietId: String? = null,
    @JsonProperty("type")
    var type: String? = null,
    @JsonProperty("meal_text")
    var meal_txt: String? = null,
    @JsonProperty("min")
    var min: Float? = null,
    @JsonProperty("max")
    var max: Float? = null
)
