package ir.norrenix.diet.network.models.tribune.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.register.TribuneUserData

/**
 * A tribune profile as GET v1/users/{userId} sends it: the user, the follow relations between the
 * viewer and the user ("accept", "pending", "block" or null each way), and the counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneUserProfile(
    @JsonProperty("user")
    var user: TribuneUserData,
    @JsonProperty("relations")
    var relations: Relations = Relations(),
    @JsonProperty("followers")
    var followers: Int? = 0,
    @JsonProperty("followees")
    var followees: Int? = 0,
    @JsonProperty("postCount")
    var postCount: Int? = 0,
) : BaseResponse() {

    /**
     * source is the viewer's relation to the user, target the user's relation to the viewer.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Relations(
        @JsonProperty("source")
        var source: String? = null,
        @JsonProperty("target")
        var target: String? = null,
    )
}
