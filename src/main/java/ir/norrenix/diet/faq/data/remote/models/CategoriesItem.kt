/*
 * A Jackson-mapped, Parcelable FAQ category from the category list, carrying its nested
 * subcategories.
 */
package ir.norrenix.diet.faq.data.remote.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.android.parcel.Parcelize

/**
 * Unknown JSON fields are ignored; every property except subcategories defaults to null, so
 * building one in code needs a subcategories list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class CategoriesItem(

	@JsonProperty("createdAt")
	val createdAt: String? = null,

	@JsonProperty("deleted")
	val deleted: Boolean? = null,

	@JsonProperty("name")
	val name: String? = null,

	@JsonProperty("_id")
	val id: String? = null,

	@JsonProperty("subcategories")
	val subcategories: List<SubcategoriesItem>,

	@JsonProperty("order")
	val order: Int? = null,

	@JsonProperty("updatedAt")
	val updatedAt: String? = null
) : Parcelable
