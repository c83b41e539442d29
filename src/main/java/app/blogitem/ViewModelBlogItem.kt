/*
 * Holds a blog post and a list of user search results together, both nullable and reassignable.
 */
package app.blogitem

import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch

data class ViewModelBlogItem(
    var blogPost: BlogPost? = null,
    var suggestions: List<UserSearch>? = null

)
