/*
 * Carries one message parsed from JSON, with all four fields nullable; @Parcelize generates its
 * Parcelable code so it can be passed in Bundles or Intents.
 */
package ir.norrenix.diet.faq.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessagesItem(

    @JsonProperty("dateTime") val dateTime: String? = null,

    @JsonProperty("sender") val sender: String? = null,

    @JsonProperty("_id") val id: String? = null,

    @JsonProperty("text") val text: String? = null
) : Parcelable
