/*
 * One tag inside a tags response, with id, title, post count and a nullable enabled flag.
 */
package ir.norrenix.diet.network.models.blog.searchBlog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TribuneTag(
    @JsonProperty("enabled")
    val enabled: Boolean?,
    @JsonProperty("_id")
    val _id: String,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("postCount")
    val postCount: Int
)
