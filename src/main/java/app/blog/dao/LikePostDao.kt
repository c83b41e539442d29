/*
 * Room DAO for post likes; beyond the BaseDao operations it only reads every row of the like
 * table.
 */
package app.blog.dao

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.LikePost

@Dao
interface LikePostDao : BaseDao<LikePost> {

    @Query("SELECT * FROM ${LikePost.tableName}")
    fun getAllLikes(): Maybe<List<LikePost>>
}
