/*
 * Holds one blog post: text, image, timestamps, like and comment counts, an isLiked flag and an
 * optional User, with tableName as a compile-time constant.
 */
package ir.norrenix.diet.database.entities.blog

import ir.norrenix.diet.network.models.blog.posts.User

data class BlogPostEntity(
    // Entity fields
    var id: Long = 0,
    var deleted: Boolean,
    var isLiked: Boolean,
    var featuredPost: Boolean? = false,  // Keep null safe type
    var comments: Int,
    var likes: Int,
    var _id: String,
    var text: String,
    var featuredImage: String,
    var createdAt: String,
    var updatedAt: String,
    var user: User? = null,

) {
    companion object {
        const val tableName = "BlogPostEntity"
    }
}
