/*
 * A Jackson-mapped, Parcelable FAQ question with its answer, its parent subcategory and the user's
 * like state.
 */
package ir.norrenix.diet.faq.data.remote.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.android.parcel.Parcelize

/**
 * Unknown JSON fields are ignored; isLiked is the only var, so it can be changed in place, and it
 * is a String while the vote call sends a Boolean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class FaqsItem(

	@JsonProperty("createdAt")
	val createdAt: String? = null,

	@JsonProperty("deleted")
	val deleted: Boolean? = null,

	@JsonProperty("question")
	val question: String? = null,

	@JsonProperty("answer")
	val answer: String? = null,

	@JsonProperty("isLiked")
	var  isLiked: String? = null,

	@JsonProperty("_id")
	val id: String? = null,

	@JsonProperty("subcategory")
	val subcategory: SubcategoriesItem? = null,

	@JsonProperty("order")
	val order: Int? = null,

	@JsonProperty("updatedAt")
	val updatedAt: String? = null
) : Parcelable
