/*
 * Holds one record of nutrient amounts plus its identifiers and timestamps, filled by Jackson from
 * a remote JSON response and passed between Android components as a Parcelable. Each JSON key
 * binds to the constructor parameter named in its JsonProperty annotation, and all properties are
 * mutable after creation.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel writing and reading from the constructor properties, so any added
 * property must itself be parcelable; unknown JSON keys are skipped instead of failing
 * deserialization, the key _id fills id, and foodId is the only property allowed to be null.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class FoodFact(
    @JsonProperty("calciumAmount") var calciumAmount: Double,
    @JsonProperty("calorieAmount") var calorieAmount: Double,
    @JsonProperty("carbohydrateAmount") var carbohydrateAmount: Double,
    @JsonProperty("cholesterolAmount") var cholesterolAmount: Double,
    @JsonProperty("createdAt") var createdAt: String,
    @JsonProperty("fatAmount") var fatAmount: Double,
    @JsonProperty("fiberAmount") var fiberAmount: Double,
    @JsonProperty("_id") var id: String,
    @JsonProperty("ironAmount") var ironAmount: Double,
    @JsonProperty("magnesiumAmount") var magnesiumAmount: Double,
    @JsonProperty("monounsaturatedFatAmount") var monounsaturatedFatAmount: Double,
    @JsonProperty("phosphorAmount") var phosphorAmount: Double,
    @JsonProperty("polyunsaturatedFatAmount") var polyunsaturatedFatAmount: Double,
    @JsonProperty("potassiumAmount") var potassiumAmount: Double,
    @JsonProperty("proteinAmount") var proteinAmount: Double,
    @JsonProperty("saturatedFatAmount") var saturatedFatAmount: Double,
    @JsonProperty("sodiumAmount") var sodiumAmount: Double,
    @JsonProperty("sugarAmount") var sugarAmount: Double,
    @JsonProperty("transFatAmount") var transFatAmount: Double,
    @JsonProperty("updatedAt") var updatedAt: String,
    @JsonProperty("foodId") var foodId: String?
) : Parcelable
