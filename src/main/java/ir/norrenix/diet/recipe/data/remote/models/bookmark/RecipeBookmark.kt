/*
 * Jackson-mapped summary of a bookmarked recipe: its food, server "_id", image path and free flag.
 */
package ir.norrenix.diet.recipe.data.remote.models.bookmark

import com.fasterxml.jackson.annotation.JsonProperty

data class RecipeBookmark (@JsonProperty("food") var food : FoodBookmark,
                           @JsonProperty("_id")  var id   : String,
                           @JsonProperty("imagePath")  var imagePath : String? = "",
                           @JsonProperty("free")  var free : Boolean)
