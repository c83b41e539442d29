package sync

import androidx.work.ListenableWorker
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ir.norrenix.diet.utils.syncData.PeriodicSyncData

/**
 * The tribune step of the periodic sync (kind 0): what was done in the tribune while offline —
 * comments and replies, then reports, then likes (SyncStepFunction kinds 1 and 2, PeriodicSyncTask)
 * — reaches the server. Without a tribune token nothing is sent. The step always ends with the
 * result it was given.
 */
class TribuneSyncTask(val syncData: PeriodicSyncData, val kind: Int) :
    Function<ListenableWorker.Result, SingleSource<ListenableWorker.Result>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(result: ListenableWorker.Result): SingleSource<ListenableWorker.Result> {
        val token = syncData.tribunePreferences.getToken("")
        if (token.isNullOrEmpty()) {
            return Single.just(result)
        }
        return (SyncStepFunction(syncData, 1).apply(result) as Single<Any>).map { result }.onErrorReturnItem(result)
    }
}
