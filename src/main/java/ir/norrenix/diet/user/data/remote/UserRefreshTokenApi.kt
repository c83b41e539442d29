/*
 * Declares the token refresh call as a suspend function, so it runs inside a coroutine rather than
 * through RxJava.
 */
package ir.norrenix.diet.user.data.remote

import ir.norrenix.diet.network.models.refreshToken.RefreshTokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserRefreshTokenApi {
    @FormUrlEncoded
    @POST("v2/users/refresh")
    suspend fun refreshToken(@Field("refreshToken") refreshToken: String?): RefreshTokenResponse?
}
