/*
 * Describes one subcategory record read from JSON, with its category and timestamps held as plain
 * strings and an optional order number.
 */
package ir.norrenix.diet.faq.data.remote.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * JsonIgnoreProperties lets unknown JSON keys pass without failing deserialization; the JSON key
 * _id maps onto id, and every field defaults to null when its key is missing.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubcategoriesItem(
        @JsonProperty("createdAt")
        val createdAt: String? = null,

        @JsonProperty("deleted")
        val deleted: Boolean? = null,

        @JsonProperty("name")
        val name: String? = null,

        @JsonProperty("_id")
        val id: String? = null,

        @JsonProperty("category")
        val category: String? = null,

        @JsonProperty("order")
        val order: Int? = null,

        @JsonProperty("updatedAt")
        val updatedAt: String? = null
) : Parcelable
