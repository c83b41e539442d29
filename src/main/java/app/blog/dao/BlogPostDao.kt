/*
 * Room data-access interface for blog posts: on top of the inherited BaseDao operations it deletes
 * one post by string id or all posts, sets a post's isLiked column, and reads every row, each as
 * an RxJava Completable or Maybe.
 */
package app.blog.dao

import io.reactivex.Completable
import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.BlogPostEntity

@Dao
interface BlogPostDao : BaseDao<BlogPostEntity> {

    @Query("DELETE FROM ${BlogPostEntity.tableName} WHERE id=:id")
    fun deletePostById(id: String) : Completable

    @Query("UPDATE ${BlogPostEntity.tableName} SET isLiked = :isLiked WHERE id = :id")
    fun setPostLiked(id: String, isLiked: Boolean): Completable


    @Query("SELECT * FROM ${BlogPostEntity.tableName}")
    fun getAllPosts(): Maybe<List<BlogPostEntity>>

    @Query("DELETE FROM ${BlogPostEntity.tableName}")
    fun clearPosts(): Completable
}
