/*
 * Jackson-mapped recipe detail with media and counters, where every field after id is nullable and
 * all but video have Kotlin defaults: an empty image, zero counts and false flags.
 */
package ir.norrenix.diet.recipe.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

data class RecipeNux(
        @JsonProperty("name") var name: String,
        @JsonProperty("_id") var id: String,
        @JsonProperty("image") var image: String? = "",
        @JsonProperty("video") var video: String?,
        @JsonProperty("impressions") var impressions: Int? = 0,
        @JsonProperty("likes") var likes: Int? = 0,
        @JsonProperty("kitchen") var kitchen: Boolean? = false,
        @JsonProperty("bookmark") var bookmark: Boolean? = false
)
