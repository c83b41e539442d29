/*
 * Describes the food behind a recipe, pairing its FoodFact with a list of unit ratio entries, its
 * id and name, and an optional amount.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact

data class RecipeFood(
    @JsonProperty("foodFact")
    var foodFact: FoodFact,
    @JsonProperty("foodUnitRatioArray")
    var foodUnitRatioArray: List<FoodUnitRatioArray>,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String,
    @JsonProperty("amount")
    var amount:Float?
)
