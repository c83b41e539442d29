/*
 * Background job that uploads stored analytics events and then reports success. Property
 * initializers and the init block run in declaration order. repository is set first, then the
 * shared ApiClient and TokenStore are created if missing, and the token is read.
 */
package com.example.karafslitycs.syncData

import io.reactivex.Single
import analytics.EventRepository
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import api.ApiClient
import app.serialization.PeriodicSyncMapper
import session.TokenStore

class KarafsLyticsPeriodicSyncData(context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {
    @JvmField
    val repository =
        EventRepository.getInstance(context)
    @JvmField
    val requestManager: ApiClient
    @JvmField
    val authToken: String?

    override fun createWork(): Single<ListenableWorker.Result> {
        // Without a token, or with an empty one, the job succeeds without reading any events. Each
        // flatMap waits for the previous Single. The casts throw ClassCastException if
        // PeriodicSyncMapper.apply returns anything other than a Single.
        return if (authToken == null || "" == authToken) {
            Single.just(Result.success())
        } else repository.eventSource.getEvents()
            // Order matters: PeriodicSyncMapper kind 2 sends and clears the events, kind 0 then
            // sends and clears the opened-notification ids.
            .flatMap { PeriodicSyncMapper(this, 2).apply(it) as Single<*> }
            .flatMap { PeriodicSyncMapper(this, 0).apply(it) as Single<*> }
            .map { Result.success() }

    }

    init {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        requestManager = ApiClient.instance!!
        if (TokenStore.instance == null) {
            TokenStore.instance = TokenStore()
        }
        authToken = TokenStore.instance?.getToken(context)
    }
}
