package app.blog.dao

import ae.a_2
import ae.f_2
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.Comment

@Dao
interface CommentDao : BaseDao<Comment> {

    /**
     * This table name is written out, unlike the other DAOs; an unknown id deletes nothing.
     */
    @Query("DELETE FROM COMMENT WHERE id = :id ")
    fun deleteCommentById(id: Long): a_2

    @Query("SELECT * FROM COMMENT")
    fun getComments(): f_2<List<Comment>>
}
