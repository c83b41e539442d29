/*
 * Reply tied by string ids to a post and a comment; its text is nullable.
 */
package ir.norrenix.diet.database.entities.blog

data class CommentReply(

    var id: Long=0,
    var postId: String,
    var commentId: String,
    var time: String,
    var text: String? =null
) {
    companion object {
        const val tableName = "commentReply"
    }
}
