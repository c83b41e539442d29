/*
 * Declares Retrofit endpoints for reading, adding and updating weight logs. Each returns an RxJava
 * Single that emits the parsed response once. Reading filters by a start date sent as a query
 * parameter, while the writes send form-encoded fields.
 */
package ir.norrenix.diet.weightLog.data.remote.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WeightLogApi {

    @GET("v2/weightlog")
    @Headers("Content-Type: application/json")
    fun getWeightLogs(@Query("startDate") startDate: Long): Single<ResponseWeightLogs>

    @POST("v2/weightlog")
    @FormUrlEncoded
    fun addWeightLog(@Field("weight") weight: Float, @Field("date") date: Long): Single<ResponseAddWeightLog>

    @PATCH("v2/weightlog/{id}")
    @FormUrlEncoded
    fun updateWeightLog( @Field("weight") weight: Float, @Path("id") id: String): Single<BaseResponse>
}
