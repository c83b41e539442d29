/*
 * Declares a lookup that fetches one blog user's details by user name.
 */
package app.tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail

interface BlogUserApi {
    fun getBlogUserDetail(userName: String?): Single<ResponseBlogUserDetail>
}
