/*
 * Jackson model for a search reply that returns matching users and tags together in one body.
 */
package ir.norrenix.diet.network.models.tribune.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseGarleRenMutual(

    @JsonProperty("users")
    var users: List<UserSearch>,
    @JsonProperty("tags")
    var tags: List<TribuneTag>

    ) : BaseResponse()
