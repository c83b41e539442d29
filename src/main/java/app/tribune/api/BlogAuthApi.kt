package app.tribune.api

import ae.m_2
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth

/**
 * Authenticates with a token that callers may pass as null.
 */
interface BlogAuthApi {

    fun authenticate(token: String?): m_2<ResponseBlogAuth>

}
