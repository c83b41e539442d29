/*
 * Holds one grocery category as parsed from JSON: its foods, its name, and the id read from the
 * "_id" key.
 */
package ir.norrenix.diet.home.data.remote.models.grocery

import com.fasterxml.jackson.annotation.JsonProperty

data class GroceryCategoryWithFoods(
    @JsonProperty("foods")
    var foods: MutableList<FoodGrocery>,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String
)
