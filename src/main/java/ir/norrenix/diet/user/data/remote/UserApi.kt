/*
 * Declares the Retrofit requests for the signed-in user: profile update and fetch, logout,
 * subscription and promotion checks, push token upload and version check. Every call returns an
 * RxJava Single except the token upload, which returns a Completable, and no request is sent until
 * the caller subscribes.
 */
package ir.norrenix.diet.user.data.remote

import io.reactivex.Completable
import io.reactivex.Single

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.data.remote.response.UserPromotionResponse
import ir.norrenix.diet.user.data.remote.response.checkVersion.ResponseCheckVersion
import ir.norrenix.diet.user.data.remote.response.user.UpdateUserInfoResponse
import ir.norrenix.diet.user.data.remote.response.user.UserDataResponse
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * The whole RegisterUserParams object is sent as JSON, and its NON_NULL rule leaves unset
     * optional fields out of the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/users")
    fun setUserProfile(@Body params: RegisterUserParams): Single<UpdateUserInfoResponse>


    @GET("v2/users/user")
    @Headers("Content-Type: application/json")
    fun getUserProfile(): Single<UserDataResponse>

    /**
     * Logout is a GET on the revoke path and returns only a plain BaseResponse, with no user data.
     */
    @GET("v2/users/revoke")
    @Headers("Content-Type: application/json")
    fun logoutUser(): Single<BaseResponse>

    @GET("v2/subscription/check")
    @Headers("Content-Type: application/json")
    fun checkUserSubscription(): Single<UserSubscriptionResponse>

    @GET("v2/promotion/user")
    @Headers("Content-Type: application/json")
    fun checkUserPromotion(): Single<UserPromotionResponse>

    /**
     * Form encoding sends the token as a single firebaseToken form field, and Completable ignores
     * any response body.
     */
    @FormUrlEncoded
    @POST("v2/users/firebase")
    fun updateFirebaseToken(@Field("firebaseToken") firebaseToken: String): Completable

    /**
     * The market argument is sent as a query parameter, so checkVersion("a") requests
     * v2/version?market=a.
     */
    @GET("v2/version")
    @Headers("Content-Type: application/json")
    fun checkVersion(@Query("market") market: String): Single<ResponseCheckVersion>
}
