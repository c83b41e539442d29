/*
 * Carries one diet type, parsed from JSON and nested in a category's dietTypes list; @Parcelize
 * generates its Parcelable implementation so it can be written into an Android Parcel.
 */
package ir.norrenix.diet.plan.data.remote.models.dietTyps

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Unknown JSON keys are ignored, and type defaults to null in the constructor.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class DietType(
        @JsonProperty("createdAt") var createdAt: String,
        @JsonProperty("description") var description: String,
        @JsonProperty("days") var days: Int,
        @JsonProperty("type") var type: String? = null,
        @JsonProperty("id") var id: String,
        @JsonProperty("image") var image: String,
        @JsonProperty("isPersonal") var isPersonal: Boolean,
        @JsonProperty("name") var name: String,
        @JsonProperty("fasting") var fasting: Int?
) : Parcelable
