/*
 * Holds one recipe's detail as read from JSON, with each property bound to a key by its
 * JsonProperty name and nesting the ingredient, instruction and food models.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only image, video, bookmark, impressions, likes and description are nullable; the rest,
 * including both lists and the food, are non-null.
 */
data class RecipeDetail(
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("image")
    var imagePath: String?="ava",
    @JsonProperty("video")
    var video: String?,
    @JsonProperty("ingredients")
    var ingredients:List<Ingredient> ,
    @JsonProperty("instructions")
    var instructions:List<Instruction>,
    @JsonProperty("food")
    var recipeFood: RecipeFood,
    @JsonProperty("serving")
    var serving: Int,
    @JsonProperty("time")
    var time: Int,
    @JsonProperty("bookmark")
    var bookmark: Boolean?=false,
    @JsonProperty("free")
    var free: Boolean,
    @JsonProperty("weight")
    var weight: Int,
    @JsonProperty("impressions")
    var impressions:Int?=0,
    @JsonProperty("likes")
    var likes:Int?=0,
    @JsonProperty("description")
    var description: String?=""
)
