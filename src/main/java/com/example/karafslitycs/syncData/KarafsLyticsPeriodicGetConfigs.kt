/*
 * Background job that fetches remote configs for the stored auth token, saves them in the local
 * database and then reports success. init resolves its dependencies once, in this order: token,
 * repository, API client. Shared singletons are created when missing.
 */
package com.example.karafslitycs.syncData

import io.reactivex.Single
import analytics.EventRepository
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import api.ApiClient
import com.example.karafslitycs.apiHelper.KLRequestMethod
import com.example.karafslitycs.databaseKL.entity.EntityConfigs
import session.TokenStore

class KarafsLyticsPeriodicGetConfigs(context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {

    @JvmField
    val authToken: String?
    @JvmField
    val repository: EventRepository
    @JvmField
    val requestManager: ApiClient

    /**
     * init does not check the token. An absent or empty token is handled only when createWork
     * runs.
     */
    init {
        if (TokenStore.instance == null) {
            TokenStore.instance = TokenStore()
        }
        authToken = TokenStore.instance?.getToken(context)
        repository = EventRepository.getInstance(context)
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        requestManager = ApiClient.instance!!
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        // With no token, or an empty one, the job succeeds at once and makes no network call.
        // Otherwise the request is built from a new ApiClient rather than requestManager, and the
        // token goes in a Bearer header.
        return if (authToken == null || "" == authToken) {
            Single.just(Result.success())
        } else ApiClient().buildRetrofit().create(KLRequestMethod::class.java)
            .getRemoteConfigs("Bearer $authToken")
            // The configs replace the stored ones (same server ids), then the run counts as done.
            .flatMap { configs ->
                repository.configDao.insertAll(
                    configs.map { EntityConfigs(it._id, it.key, it.value, it.createdAt, it.updatedAt) }
                ).toSingle(emptyList())
            }
            .map { Result.success() }

    }
}
