package app.tribune.api

import ae.m_2
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail

/**
 * Looks up a blog user's details by user name, which may be null.
 */
interface BlogUserApi {
    fun getBlogUserDetail(userName: String?): m_2<ResponseBlogUserDetail>
}
