/*
 * Describes one blog post as read from JSON: flags, like and comment counters, text, image path,
 * timestamps kept as raw strings and an optional user. It implements Serializable so it can be
 * passed where Java serialization is used.
 */
package ir.norrenix.diet.network.models.blog.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.tribune.search.UserSearch

import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the parse. Only featured and user are nullable,
 * with defaults of false and null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BlogPost(

        @JsonProperty("_id")
        var _id:String,

        @JsonProperty("deleted")
        var deleted:Boolean,

        @JsonProperty("isLiked")
        var isLiked:Boolean,

        @JsonProperty("featured")
        var featured: Boolean? = false,

        @JsonProperty("comments")
        var comments:Int,

        @JsonProperty("likes")
        var likes:Int,

        @JsonProperty("text")
        var text:String,

        @JsonProperty("featuredImagePath")
        var featuredImagePath:String,

        @JsonProperty("createdAt")
        var createdAt:String,

        @JsonProperty("updatedAt")
        var updatedAt:String,

        @JsonProperty("user")
        var user: UserSearch? = null

) : Serializable
