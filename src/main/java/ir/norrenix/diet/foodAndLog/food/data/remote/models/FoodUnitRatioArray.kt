/*
 * Holds one food-to-unit ratio read from JSON by Jackson, with its unit nested as a full UnitId
 * object, and is Parcelable so it can be passed in Android bundles or intents.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Unknown JSON keys are skipped, and foodId is the only property here that may hold null.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class FoodUnitRatioArray(
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("ratio")
    var ratio: Float,
    @JsonProperty("unitId")
    var unitId: UnitId,
    @JsonProperty("updatedAt")
    var updatedAt: String,
    @JsonProperty("foodId")
    var foodId : String?
) : Parcelable {
}
