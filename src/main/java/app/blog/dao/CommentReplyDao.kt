/*
 * Room DAO for comment replies: adds to BaseDao a query returning every reply row and a deletion
 * of one reply by numeric id.
 */
package app.blog.dao

import io.reactivex.Completable
import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.CommentReply

@Dao
interface CommentReplyDao : BaseDao<CommentReply> {

    @Query("SELECT * FROM ${CommentReply.tableName}")
    fun getAllReplies(): Maybe<List<CommentReply>>

    @Query("DELETE FROM ${CommentReply.tableName} WHERE id=:id")
    fun deleteReplyById(id: Long): Completable
}
