/*
 * Holds one recipe ingredient read from JSON by Jackson. It nests a required food and unit and an
 * amount. The two descriptions and the kitchen flag may be null.
 */
package ir.norrenix.diet.recipe.data.remote.models.detail

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only kitchen has a constructor default, false.
 */
data class Ingredient(
    @JsonProperty("amount")
    var amount: Float,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("food")
    var ingredientFood: IngredientFood,
    @JsonProperty("unit")
    var ingredientFoodUnit: IngredientFoodUnit,
    @JsonProperty("unitDescription")
    var unitDescription: String? = null,
    @JsonProperty("description")
    var description: String? = null,
    @JsonProperty("kitchenInventory")
    var kitchen: Boolean? = false
)
