/*
 * Retrofit declarations for the water log endpoints, each returning an RxJava Single that emits
 * the parsed response once or signals an error.
 */
package ir.norrenix.diet.waterLog.data.remote.api

import io.reactivex.Single

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.waterLog.data.remote.models.ResponseWaterLogs

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WaterLogApi {
    /**
     * This header is attached only to getWaterLogs.
     */
    @Headers
    (
        "Content-Type: application/json"
    )
    @GET("v2/waterlog")
    fun getWaterLogs(@Query("startDate") startDate: Long): Single<ResponseWaterLogs>

    @FormUrlEncoded
    @POST("v2/waterlog")
    fun addWaterLog(@Field("amount") amount: Int, @Field("date") date: Long): Single<ResponseAddWaterLog>

    /**
     * The id fills the {id} path segment, and amount goes in the form body.
     */
    @FormUrlEncoded
    @PATCH("v2/waterlog/{id}")
    fun updateWaterLog(@Field("amount") amount: Int, @Path("id") id: String): Single<BaseResponse>
}
