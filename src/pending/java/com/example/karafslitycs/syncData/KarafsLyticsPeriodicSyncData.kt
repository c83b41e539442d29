package com.example.karafslitycs.syncData

import io.reactivex.Single
import analytics.EventRepository
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import api.ApiClient
import app.serialization.PeriodicSyncMapper
import io.reactivex.internal.operators.single.SingleJust
import session.TokenStore

class KarafsLyticsPeriodicSyncData(context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {
    @JvmField
    val repository =
        EventRepository.Companion.getInstance(context)
    @JvmField
    val requestManager: ApiClient
    @JvmField
    val authToken: String?

    override fun createWork(): Single<ListenableWorker.Result> {
        // Without a token no events are read or sent, and the run still reports success so that no
        // retry is scheduled.
        return if (authToken == null || "" == authToken) {
            // Order matters: PeriodicSyncMapper kind 2 handles the events, then
            // successResultMapper turns its result into success.
            Single.just(Result.success())
        } else repository.eventSource.getEvents()
            .g(PeriodicSyncMapper(this, 2))
            .g(SyncDataDispatcher.successResultMapper)
            .e(
                PeriodicSyncMapper(
                    this,
                    0
                )
            )

    }

    /**
     * This block runs after the repository initializer above, because Kotlin runs initializers in
     * declaration order.
     */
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
