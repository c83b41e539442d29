/*
 * Jackson-mapped category summary with no recipe list, where both image fields are nullable and
 * default to an empty string when built in Kotlin.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryNux(
        @JsonProperty("_id") var id: String,
        @JsonProperty("name") var name: String,
        @JsonProperty("selectImage") var selectImage: String? = "",
        @JsonProperty("deselectImage") var deselectImage: String? = ""
)
