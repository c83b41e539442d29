/*
 * Declares the contract for exchanging a token for a blog authentication response.
 */
package app.tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth

interface BlogAuthApi {

    fun authenticate(token: String?): Single<ResponseBlogAuth>

}
