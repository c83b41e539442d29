/*
 * Converts stored blog post entities back into network blog post models through the BaseMapper
 * contract, and works in that direction only.
 */
package blog.mapper

import ir.norrenix.diet.database.entities.blog.BlogPostEntity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import mapper.BaseMapper

class BlogPostMapper : BaseMapper<BlogPost?, BlogPostEntity?>() {

    /**
     * Always throws, so callers can only go from entity to model.
     */
    override fun map(value: BlogPost?): BlogPostEntity? {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(entity: BlogPostEntity?): BlogPost? {
        return if (entity == null) null
        else BlogPost(
                entity._id,
                entity.deleted,
                entity.isLiked,
                entity.featuredPost,
                entity.comments,
                entity.likes,
                entity.text,
                entity.featuredImage,
                entity.createdAt,
                entity.updatedAt,
                UserSearch(
                        entity.user!!._id,
                        entity.user!!.avatarPath,
                        entity.user!!.userName,
                        null,
                        null)
        )
    }
}
