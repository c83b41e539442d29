/*
 * Background RxWorker that reports the stored tracking ids to the server at most once per two-day
 * window. It succeeds without a request when there is no login token, the last sync is under two
 * days old, or no tracking user id is stored. Otherwise it reads the advertising id, posts it, and
 * records the sync time only when the server answers success.
 */
package ir.norrenix.diet.metrix

import app.diet.util.AdvertisingIdFetcher
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import ir.norrenix.diet.BuildConfig
import app.prefs.UserPreferences

class MetrixSyncData(
    context: Context,
    workerParameters: WorkerParameters,
    val metrixApi: MetrixApi,
    val bentoMainPreferences: UserPreferences
) : RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        val userToken = bentoMainPreferences.prefs.getString("token", "")
        if (userToken.isNullOrEmpty()) {
            return Single.just(Result.success())
        }
        // -1 means no sync was ever recorded, which always counts as stale.
        val lastSyncTime = bentoMainPreferences.prefs.getLong("lastTimeSyncUserTrackerData", -1L)
        // a sync within the last two days is still valid
        val isValid = lastSyncTime != -1L && System.currentTimeMillis() - lastSyncTime <= 86400000L * 2
        // The window is 2 × 86,400,000 ms = 172,800,000 ms: a sync 47 hours ago skips, one 49
        // hours ago sends again.
        if (!isValid) {
            // "-" is the default returned when no id is stored, so both it and an empty id skip
            // the request.
            if (!(bentoMainPreferences.getMetrixUserId("-") == "-" || bentoMainPreferences.getMetrixUserId("-") == "")) {
                // No advertising id (no Play services) is sent as an empty one.
                return Single.fromCallable { AdvertisingIdFetcher.instance.call() ?: "" }.flatMap {
                        metrixApi.syncMetrixData(
                            metrixUserId = bentoMainPreferences.getMetrixUserId("-"),
                            advertisingId = it,
                            metrixSessionId = bentoMainPreferences.getMetrixSessionId(),
                            market = BuildConfig.MARKET_NAME,
                            acquisitionSource = bentoMainPreferences.getAcquisitionSource("")
                        ).flatMap {
                            // A server-side failure leaves the timestamp unchanged, so the next
                            // run tries again.
                            if (!it.success) {
                                Single.just(Result.failure())
                            } else {
                                // The two-day window starts now.
                                bentoMainPreferences.prefs.edit().putLong("lastTimeSyncUserTrackerData", System.currentTimeMillis()).apply()
                                Single.just(Result.success())
                            }
                        }

                }
            }
        }

        // Every skip path ends here and reports success.
        return Single.just(Result.success())
    }
}
