/*
 * Comment text and time, linked to its post through postId.
 */
package ir.norrenix.diet.database.entities.blog

data class Comment(
    var id: Long=0,
    var postId: String,
    var time: String,
    var text: String
)
