/*
 * Describes a measuring unit read from JSON by Jackson, and is Parcelable so it can travel inside
 * a FoodUnitRatioArray.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Unknown keys are ignored, the JSON key "_id" is read into id, and deleted is stored as a plain
 * flag.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class UnitId(
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("deleted")
    var deleted: Boolean,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String,
    @JsonProperty("updatedAt")
    var updatedAt: String
) : Parcelable {
}
