/*
 * Retrofit endpoint that posts the tracking user and session ids, advertising id, acquisition
 * source and market as a form, answering with an RxJava Single of BaseResponse.
 */
package ir.norrenix.diet.metrix

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MetrixApi {

    @FormUrlEncoded
    @POST("v2/metrix/s2s")
    fun syncMetrixData(@Field("metrixUserId") metrixUserId: String,
                       @Field("metrixSessionId") metrixSessionId: String,
                       @Field("advertisingId") advertisingId: String,
                       @Field("acquisitionSource") acquisitionSource: String?,
                       @Field("market") market: String)
            : Single<BaseResponse>

}
