package app.blog.dao

import ae.f_2
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.LikePost

@Dao
interface LikePostDao : BaseDao<LikePost> {

    /**
     * No ORDER BY, so callers must not rely on row order.
     */
    @Query("SELECT * FROM ${LikePost.tableName}")
    fun getAllLikes(): f_2<List<LikePost>>
}
