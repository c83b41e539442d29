/*
 * Request body naming the user and the home to join, serialized as "userId" and "homeId".
 */
package ir.norrenix.diet.home.data.remote.models.members

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ParamsJoinHome(
    @JsonProperty("userId") val userId: String,
    @JsonProperty("homeId") val homeId: String
)
