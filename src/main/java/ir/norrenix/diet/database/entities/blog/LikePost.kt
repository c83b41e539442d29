/*
 * Records whether the post with string id _id is liked.
 */
package ir.norrenix.diet.database.entities.blog

data class LikePost(
    var id: Long = 0,
    var _id: String,
    var isLike: Boolean
) {
    companion object {
        const val tableName = "likePost"
    }
}
