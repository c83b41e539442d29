/*
 * Room DAO for comments that adds deletion by numeric id and a read of all rows, naming the
 * COMMENT table literally.
 */
package app.blog.dao

import io.reactivex.Completable
import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.Comment

@Dao
interface CommentDao : BaseDao<Comment> {

    @Query("DELETE FROM COMMENT WHERE id = :id ")
    fun deleteCommentById(id: Long): Completable

    @Query("SELECT * FROM COMMENT")
    fun getComments(): Maybe<List<Comment>>
}
