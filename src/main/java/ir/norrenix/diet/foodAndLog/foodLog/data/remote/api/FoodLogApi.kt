/*
 * Declares the Retrofit endpoints for reading, adding, editing and deleting food log entries and
 * for fetching chart totals. Each call returns an RxJava Single that emits one parsed response or
 * an error.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.api

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseEditFoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogChart
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.AddFoodLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.DeleteFoodLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.UpdateFoodLogParams
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FoodLogApi {


    /**
     * Sends both date and updatedAt as query parameters. The response carries the logs and may
     * also list deleted ids.
     */
    @GET("v2/foodlog")
    @Headers("Content-Type: application/json")
    fun getFoodLogs(@Query("date") date: Long, @Query("updatedAt") updatedAt: String): Single<ResponseFoodLogs>


    /**
     * Posts several new entries as one JSON array body.
     */
    @POST("v2/foodlog")
    @Headers("Content-Type: application/json")
    fun addFoodLog(@Body logs: List<AddFoodLogParams>): Single<ResponseFoodLogs>


    @PATCH("v2/foodlog/{id}")
    @Headers("Content-Type: application/json")
    fun updateFoodLog(@Path("id") id: String, @Body params: UpdateFoodLogParams): Single<ResponseEditFoodLog>


    @HTTP(method = "DELETE", path = "v2/foodlog", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteFoodLog(@Body params: DeleteFoodLogParams): Single<BaseResponse>


    /**
     * from and to bound the chart range, and segment is passed through as plain text.
     */
    @GET("v2/foodlog/chart")
    @Headers("Content-Type: application/json")
    fun getFoodLogChart(@Query("from") startDate: Long, @Query("to") endDate: Long, @Query("segment") segment: String): Single<ResponseFoodLogChart>
}
