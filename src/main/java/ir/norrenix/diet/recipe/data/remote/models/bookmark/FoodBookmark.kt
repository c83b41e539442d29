/*
 * Jackson-bound food reference inside a bookmarked recipe, carrying only its name.
 */
package ir.norrenix.diet.recipe.data.remote.models.bookmark

import com.fasterxml.jackson.annotation.JsonProperty

data class FoodBookmark (@JsonProperty("name")   var name:String)
