/*
 * Declares Retrofit calls on v2/logs: POST sends a batch of log entries as a JSON body, and GET
 * fetches food and exercise logs for a date.
 */
package ir.norrenix.diet.logs.data.remote.api

import io.reactivex.Single
import ir.norrenix.diet.logs.data.remote.models.ParamsAddLog
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CyvaRixApi {

    @Headers("Content-Type: application/json")
    @POST("v2/logs")
    fun addUserLogs(@Body params: List<ParamsAddLog>): Single<BaseResponse>

    /**
     * Retrofit sends foodLogIds as one repeated query parameter per id, so an empty list adds
     * none.
     */
    @GET("v2/logs")
    @Headers("Content-Type: application/json")
    fun getCyvaRix(
        @Query("date") date: Long,
        @Query("exerciseUpdatedAt") exerciseUpdatedAt: String,
        @Query("foodLogUpdatedAt") foodLogUpdatedAt: String,
        @Query("foodLogIds") foodIds: List<String>
    ): Single<ResponseCyvaRix>

}
