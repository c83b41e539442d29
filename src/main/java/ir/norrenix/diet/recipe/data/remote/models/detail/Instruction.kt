/*
 * Holds one recipe step's JSON text with nullable start and end. @Parcelize makes it Parcelable,
 * so it can pass through Android Bundles and Intents.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Instruction(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("text")
    var text: String,
    @JsonProperty("start")
    var start: Int?,
    @JsonProperty("end")
    var end: Int?
) : Parcelable
