/*
 * Holds one category of diet types parsed from JSON, with its id read from the "_id" key.
 */
package ir.norrenix.diet.plan.data.remote.models.dietTyps

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryDietType(
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("dietTypes")
    var dietTypes: List<DietType>,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String
)
