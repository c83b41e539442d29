/*
 * A food record read from JSON by Jackson and passed between Android components as a Parcelable
 * built by @Parcelize; unknown JSON keys are ignored, so extra server fields don't stop parsing.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Fields without defaults, such as name and foodFact, must be given whenever a Food is
 * constructed.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Food(
    @JsonProperty("createdAt")  var createdAt: String,
    @JsonProperty("deleted")  var deleted: Boolean,
    @JsonProperty("foodFact")  var foodFact: FoodFact,
    @JsonProperty("foodUnitRatioArray") var foodUnitRatioArray: List<FoodUnitRatioArray>? = null,
    @JsonProperty("_id") var id: String,
    @JsonProperty("name")  var name: String,
    @JsonProperty("primaryFoodUnit")  var primaryFoodUnit: String,
    @JsonProperty("primaryFoodUnitCalorie")  var primaryFoodUnitCalorie: Double,
    @JsonProperty("updatedAt")  var updatedAt: String,
    @JsonProperty("amount")  var amount:Float?=null,
    @JsonProperty("mealFoodId")  var mealFoodId:String?=null,
    @JsonProperty("user")  var user: String? = null,
    @JsonProperty("recipe") var recipe: String? = null
):Parcelable
