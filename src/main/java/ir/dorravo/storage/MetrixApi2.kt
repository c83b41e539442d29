package ir.dorravo.storage

import ir.dorravo.ClockFactory
import ir.dorravo.ConfigStore
import ir.dorravo.core.MoshiHolder
import ir.dorravo.core.Schedulers
import ir.dorravo.device.rx.adapter.RxCallAdapterFactory
import ir.dorravo.sentry.model.SentryCrashModel
import java.util.Objects
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class MetrixApi2(
    val config: ConfigStore,
    val storage: ClockFactory,
    moshiHolder: MoshiHolder
) {
    val api: ApiClient = Retrofit.Builder()
        .baseUrl("https://analytics.service.example/")
        .addConverterFactory(MoshiConverterFactory.create(moshiHolder.moshi))
        .addCallAdapterFactory(
            RxCallAdapterFactory(Objects.requireNonNull(Schedulers.ioScheduler, "scheduler == null"), false)
        )
        .client(HttpClientHolder.httpClient)
        .build()
        .create(ApiClient::class.java)

    val authenticator = Authenticator()

    fun sendCrashReport(
        appId: String,
        crashModel: SentryCrashModel
    ): io.reactivex.rxjava3.core.Completable {
        return api.sendCrashReport(
            mapOf(
                "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=${appId}",
                "Content-Type" to "application/json"
            ),
            crashModel
        )
    }
}
