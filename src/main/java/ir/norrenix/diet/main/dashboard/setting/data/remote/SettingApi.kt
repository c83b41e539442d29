/*
 * Declares one Retrofit endpoint that POSTs to v2/users/blog/auth with the token as the
 * Authorization header and emits one ResponseBlogAuth through an RxJava Single.
 */
package ir.norrenix.diet.main.dashboard.setting.data.remote

import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST

interface SettingApi {
    @POST("v2/users/blog/auth")
    fun getBlogAuth(
        @Header("Authorization") token: String?
    ):Single<ResponseBlogAuth>
}
