/*
 * Request body carrying only the "userId" of the member to remove from a home.
 */
package ir.norrenix.diet.home.data.remote.models.members

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ParamsRemoveUserFromHome(
    @JsonProperty("userId") val userId : String
)
