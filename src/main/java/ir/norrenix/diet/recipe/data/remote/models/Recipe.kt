/*
 * Jackson-mapped recipe entry with its food text, id, a nullable image path that defaults to
 * empty, and a required free flag.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Recipe(
        @JsonProperty("food") var food: String,
        @JsonProperty("_id") var id: String,
        @JsonProperty("imagePath") var imagePath: String? = "",
        @JsonProperty("free") var free: Boolean
)
