/*
 * Carries read and unread counts plus a list of ticket items taken from JSON; each field is
 * nullable and stays null when its key is absent, and Parcelize lets the object travel in Android
 * bundles.
 */
package ir.norrenix.diet.faq.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResponseTicketsList(

        @JsonProperty("readCount")
        val readCount: Int? = null,

        @JsonProperty("unReadCount")
        val unReadCount: Int? = null,

        @JsonProperty("suppotTickets")
        val suppotTickets: List<SuppotTicketsItem?>? = null
) : Parcelable
