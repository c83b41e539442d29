package ir.norrenix.diet.foodAndLog.obnoLia.data.remote.api

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.DeleteFoodLogParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the user's personal packages (beside ZenveZoApi's personal foods).
 */
interface ObnoLiaApi {

    @GET("v2/personal/package")
    @Headers("Content-Type: application/json")
    fun getCalvoNix(@Query("updatedAt") updatedAt: String): Single<ResponseCalvoNix>

    @POST("v2/personal/package")
    @Headers("Content-Type: application/json")
    fun createObnoLia(@Body params: CreateObnoLiaParams): Single<ResponseAddObnoLia>

    @PATCH("v2/personal/package/{id}")
    @Headers("Content-Type: application/json")
    fun updateObnoLia(@Path("id") packageId: String, @Body params: CreateObnoLiaParams): Single<ResponseAddObnoLia>

    /** Deletes packages; the body carries their ids. */
    @HTTP(method = "DELETE", path = "v2/personal/package", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteFoodLog(@Body params: DeleteFoodLogParams): Single<BaseResponse>
}
