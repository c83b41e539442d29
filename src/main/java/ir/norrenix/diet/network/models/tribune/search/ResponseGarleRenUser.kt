/*
 * Jackson model for a search reply that holds only matching users, without the tags list.
 */
package ir.norrenix.diet.network.models.tribune.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseGarleRenUser(

    @JsonProperty("users")
    var users: List<UserSearch>

    ) : BaseResponse()
