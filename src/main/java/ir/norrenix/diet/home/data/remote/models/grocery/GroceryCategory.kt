/*
 * Holds one grocery category as read by Jackson, with the JSON key _id mapped to id; every
 * property is non-null.
 */
package ir.norrenix.diet.home.data.remote.models.grocery

import com.fasterxml.jackson.annotation.JsonProperty

data class GroceryCategory(
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("deleted")
    var deleted: Boolean,
    @JsonProperty("_id")
    var id: String,
    @JsonProperty("name")
    var name: String,
    @JsonProperty("updatedAt")
    var updatedAt: String,
)
