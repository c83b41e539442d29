/*
 * Declares the Retrofit calls for fetching remote configs, uploading events and logging
 * notification opens. Each call takes the Authorization header value first and returns an RxJava
 * Single that emits one converted response or an error.
 */
package com.example.karafslitycs.apiHelper

import io.reactivex.Single
import com.example.karafslitycs.apiHelper.models.KarafsLyticsBaseResponse
import com.example.karafslitycs.apiHelper.models.NotificationLogParams
import com.example.karafslitycs.apiHelper.models.SendEventParams
import com.example.karafslitycs.apiHelper.models.config.ConfigModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface KLRequestMethod {
    /**
     * A leading slash makes Retrofit resolve this path against the base URL's host, replacing any
     * path in the base URL.
     */
    @GET("/api/v2/abtest/user/remoteconfig")
    @Headers("Content-Type: application/json")
    fun getRemoteConfigs(
        @Header("Authorization") authKey: String
    ): Single<List<ConfigModel>>

    /**
     * The SendEventParams body is sent as JSON.
     */
    @POST("/api/v2/abtest/userevent")
    @Headers("Content-Type: application/json")
    fun sendEvents(
        @Header("Authorization") authKey: String,
        @Body param: SendEventParams
    ): Single<KarafsLyticsBaseResponse>

    /**
     * Sends the notification id list under the JSON key idList.
     */
    @POST("/api/v2/notification/open")
    @Headers("Content-Type: application/json")
    fun sendNotificationLog(
        @Header("Authorization") authKey: String,
        @Body param: NotificationLogParams
    ): Single<KarafsLyticsBaseResponse>
}
