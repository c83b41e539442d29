/*
 * Holds one support ticket read from JSON through Jackson, with each property mapped to its JSON
 * key and a null default, so absent keys stay null; the Parcelable support lets it pass between
 * Android components.
 */
package ir.norrenix.diet.faq.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Only userReaction and readByUser are mutable after parsing, and the messages list may itself
 * contain null entries.
 */
@Parcelize
data class SuppotTicketsItem(

	@JsonProperty("readStatus")
	val readStatus: String? = null,

	@JsonProperty("subject")
	val subject: String? = null,

	@JsonProperty("userReaction")
	var userReaction: String? = null,

	@JsonProperty("createdAt")
	val createdAt: String? = null,

	@JsonProperty("deleted")
	val deleted: Boolean? = null,

	@JsonProperty("ticketStatus")
	val ticketStatus: String? = null,

	@JsonProperty("__v")
	val V: Int? = null,

	@JsonProperty("messages")
	val messages: List<MessagesItem?>? = null,

	@JsonProperty("_id")
	val id: String? = null,

	@JsonProperty("user")
	val user: String? = null,

	@JsonProperty("readByUser")
	var readByUser: Boolean? = null,

	@JsonProperty("updatedAt")
	val updatedAt: String? = null
) : Parcelable
