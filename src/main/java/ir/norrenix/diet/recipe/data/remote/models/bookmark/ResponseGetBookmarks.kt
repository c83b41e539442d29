/*
 * Server reply for the bookmark list, adding a mutable BookMark list to BaseResponse fields.
 */
package ir.norrenix.diet.recipe.data.remote.models.bookmark

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseGetBookmarks(
    @JsonProperty("bookmarks") var bookmarks: MutableList<BookMark>
) : BaseResponse()
