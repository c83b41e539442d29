/*
 * Converts between stored blog post entities and network blog posts in both directions. Reading an
 * entity back is delegated to BlogPostMapper's reverseMap, while building an entity is done here
 * field by field.
 */
package app.blog

import ir.norrenix.diet.database.entities.blog.BlogPostEntity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.posts.User
import blog.mapper.BlogPostMapper
import mapper.BaseMapper

class BlogPostEntityMapper : BaseMapper<BlogPostEntity?, BlogPost?>() {
    override fun map(input: BlogPostEntity?): BlogPost? {
        // A stored entity reads back as a post through BlogPostMapper's entity-to-post direction.
        return BlogPostMapper().reverseMap(input)
    }

    override fun reverseMap(input: BlogPost?): BlogPostEntity? {
        // A null post gives a null entity, but a post whose user is null throws
        // NullPointerException through the !! calls below. Every entity built here gets 0 as its
        // first constructor argument, and its user is a new User made from the post's user id,
        // avatar path and name.
        return if (input == null)
            null
        else
            BlogPostEntity(
                0,
                input.deleted,
                input.isLiked,
                input.featured,
                input.comments,
                input.likes,
                input._id,
                input.text,
                input.featuredImagePath,
                input.createdAt,
                input.updatedAt,
                User(input.user!!._id, input.user!!.avatarPath, input.user!!.userName)
            )
    }
}
