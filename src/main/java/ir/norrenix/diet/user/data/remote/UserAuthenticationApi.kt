/*
 * Declares the sign-in requests: a form-encoded phone number check, a code verification and a
 * Google sign-in. The last two both return a VerifyCodeResponse.
 */
package ir.norrenix.diet.user.data.remote

import io.reactivex.Single

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeParams
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.data.remote.params.LoginGoogleParams

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserAuthenticationApi {
    @FormUrlEncoded
    @POST("v2/users/")
    fun checkPhoneNumber(
        @Field("username") username: String?,
        @Field("market") market: String,
        @Field("acquisitionSource") acquisitionSource: String?
    ): Single<BaseResponse>

    /**
     * The caller passes the full Authorization header value, and it is sent exactly as given, with
     * no prefix added here.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/login")
    fun verifyCode(
        @Header("Authorization") authorization: String,
        @Body params: VerifyCodeParams
    ): Single<VerifyCodeResponse>

    @POST("v2/users/google")
    @Headers("Content-Type: application/json")
    fun loginWithGoogle(@Body params: LoginGoogleParams): Single<VerifyCodeResponse>
}
