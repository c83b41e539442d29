/*
 * Retrofit interface for creating, updating, listing and deleting personal foods under the v2
 * personal food path. Each call returns an RxJava Single that emits one parsed response or an
 * error. Create and update send the same CreateZenveZoParams body, which leaves out null fields
 * when serialized.
 */
package ir.norrenix.diet.foodAndLog.zenveZo.data.api

import io.reactivex.Single

import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponsePersonalFoods
import ir.norrenix.diet.network.models.BaseResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZenveZoApi {

    @Headers("Content-Type: application/json")
    @POST("v2/personal/food")
    fun addPersonalFoods(
        @Body body: CreateZenveZoParams
    ): Single<ResponseCreateZenveZo>

    /**
     * The id goes into the path; a null foodUnitRatioArray is left out of the PATCH body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/personal/food/{id}")
    fun updateZenveZo(
        @Path("id") id: String,
        @Body body: CreateZenveZoParams
    ): Single<ResponseCreateZenveZo>

    /* Personal foods updated after the given timestamp. */
    @Headers("Content-Type: application/json")
    @GET("v2/personal/food")
    fun getPersonalFoods(
        @Query("updatedAt")
        updatedAt: String
    ): Single<ResponsePersonalFoods>

    /**
     * There is no body, so no JSON Content-Type header is declared.
     */
    @DELETE("v2/personal/food/{id}")
    fun deleteZenveZo(
        @Path("id")
        id: String
    ): Single<BaseResponse>
}
