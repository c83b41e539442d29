/*
 * Sync step that records in one of two preference stores that the Firebase token was updated, then
 * reports success.
 */
package sync

import androidx.work.ListenableWorker
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import java.util.concurrent.Callable

class FirebaseTokenCallable(val syncData: PeriodicSyncData, val kind: Int) :
    Callable<ListenableWorker.Result> {
    override fun call(): ListenableWorker.Result {
        // Kind 0 writes to bentoMainPreferences and any other value to tribunePreferences; apply()
        // saves asynchronously, so Success returns without waiting for the write.
        return when (kind) {
            0 -> {
                syncData.bentoMainPreferences.prefs.edit().putBoolean("updatedFirebaseToken", true).apply()
                ListenableWorker.Result.Success()
            }
            else -> {
                syncData.tribunePreferences.prefs.edit().putBoolean("updatedFirebaseToken", true).apply()
                ListenableWorker.Result.Success()
            }
        }
    }
}
