/*
 * Retrofit interface for the tribune user endpoints, each authenticated by an x-access-token
 * header and sent as JSON to v1/users. A GET reads the user's details as a Single, and two PATCH
 * calls send IxsaBexParams as Completables, so no request runs until it is subscribed.
 */
package ir.norrenix.diet.main.tribun.data.remote.api

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface TribuneApi {

    @GET("v1/users")
    @Headers("Content-Type: application/json")
    fun getBlogUserDetail(
        @Header("x-access-token")
        token: String?
    ): Single<ResponseBlogUserDetail>

    /**
     * Same request shape as updateTribuneUserProfile, with the same path, header and body type.
     */
    @PATCH("v1/users")
    @Headers("Content-Type: application/json")
    fun tribuneUpdatePrivacy(
        @Header("x-access-token")
        accessToken: String,
        @Body params: IxsaBexParams
    ):Completable


    @PATCH("v1/users")
    @Headers("Content-Type: application/json")
    fun updateTribuneUserProfile(
        @Header("x-access-token")
        accessToken: String,
        @Body params: IxsaBexParams
    ): Completable


}
