/*
 * Holds one generated diet plan as Jackson reads it from JSON. It carries the plan's scalar
 * settings, its dates stored as Long values, its lists of days, diseases, hated foods and special
 * types, and an optional type and fasting object. Each field is bound to its JSON key through
 * JsonProperty, and the "_id" key maps to id.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any JSON keys without a matching field are skipped instead of failing the parse. Only type and
 * fasting have defaults, which are null, so they may be left out of the constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Data(
    @JsonProperty("activity")
    var activity: String,
    @JsonProperty("breastFeedingDate")
    var breastFeedingDate: Long,
    @JsonProperty("calorie")
    var calorie: Int,
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("days")
    var days: List<Day>,
    @JsonProperty("difficulty")
    var difficulty: String,
    @JsonProperty("diseases")
    var diseases: List<String>,
    @JsonProperty("goal")
    var goal: String,
    @JsonProperty("hatedFoods")
    var hatedFoods: List<String>,
    @JsonProperty("specialTypes")
    var specialTypes: List<String>,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("isCanceled")
    var isCanceled: Boolean,
    @JsonProperty("deleted")
    var deleted: Boolean,
    @JsonProperty("pregnancyDate")
    var pregnancyDate: Long,
    @JsonProperty("startDate")
    var startDate: Long,
    @JsonProperty("startWeight")
    var startWeight: Float,
    @JsonProperty("updatedAt")
    var updatedAt: String,
    @JsonProperty("endDate")
    var endDate: Long,
    @JsonProperty("type")
    var type: DietType? = null,
    @JsonProperty("fasting")
    var fasting: FastingDiet? = null

)
