package ir.dorravo.storage

import ir.dorravo.AttributionData
import ir.dorravo.messaging.Parcel
import ir.dorravo.network.ResponseModel
import ir.dorravo.network.SDKConfigResponseModel
import ir.dorravo.sentry.model.SentryCrashModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ApiClient {
    @Headers("Content-Type: application/json")
    @POST("/v3/engagement_event")
    fun sendEngagementEvent(
        @Header("X-Application-Id") appId: String,
        @Header("Authorization") authorizationHeader: String?,
        @Header("MTX-Platform") platform: String,
        @Header("MTX-SDK-Version") sdk: String,
        @Body parcel: Parcel
    ): Single<ResponseModel>

    @GET("https://tracker.service.example/{metrixTracker}")
    fun trackLink(
        @Path("metrixTracker") metrixTracker: String
    ): Single<Response<ResponseBody>>

    @GET("https://cdn.service.example/config/sdk-config")
    fun getSdkConfig(
        @Query("version") sdkVersion: String,
        @Query("appId") metrixAppId: String?
    ): Single<SDKConfigResponseModel>

    @GET("/apps/{appId}/users/{userId}/attribution-info")
    fun getAttributionInfo(
        @Path("appId") appId: String,
        @Path("userId") userId: String
    ): Single<AttributionData>

    @POST("https://sdk-sentry.service.example/api/6/store/?stacktrace.app.packages=ir.dorravo")
    fun sendCrashReport(
        @HeaderMap headers: Map<String, String>,
        @Body crashModel: SentryCrashModel
    ): Completable
}
