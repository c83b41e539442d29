/*
 * Builds one step of the periodic sync chain: each apply casts its input and returns a new Rx
 * stream built from PeriodicSyncData, which the caller flattens. Steps 1 and 2 chain: step 1
 * handles offline comments, then feeds step 2, which handles offline reports and ends in
 * PeriodicSyncTask kind 5.
 */
package sync

import androidx.work.ListenableWorker
import app.beforeafter.DietCallback
import app.serialization.TaggedBundleDispatcher
import io.reactivex.functions.Function
import ir.norrenix.diet.network.RequestMethod
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import app.network.retrofit.BaseRetrofitFactory
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity

// kind selects the sync step: 0 uploads a water log, 1 and 2 sync offline items, 3 handles a list, others upload a weight log
class SyncStepFunction(val syncData: PeriodicSyncData, val kind: Int) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                o as IxlaLorInfo
                with(syncData) {
                    // A Retrofit service is created on every call; the entry's amount and date go
                    // to addWaterLog, and the reply goes to DietCallback with the entry.
                    val request = BaseRetrofitFactory.getRetrofit().create(RequestMethod::class.java)
                        .addWaterLog(o.amount, o.date)
                    request.flatMap(DietCallback(o, this))
                }
            }
            1 -> {
                o as ListenableWorker.Result
                with(syncData) {
                    val mapFunction = TaggedBundleDispatcher.TAG0
                    // Offline comments go through PeriodicSyncTask kind 4, and the mapped result
                    // feeds a new kind 2 step.
                    repository.commentDao.getOfflineComments().flatMapSingle(PeriodicSyncTask(this, 4)).map(mapFunction).flatMap(
                        SyncStepFunction(syncData, 2)
                    )
                }
            }
            2 -> {
                o as ListenableWorker.Result
                with(syncData) {
                    val mapFunction =
                        TaggedBundleDispatcher.TAG0
                    repository.reportDao.getOfflineReports().flatMapSingle(PeriodicSyncTask(this, 7)).map(mapFunction).flatMap(
                        PeriodicSyncTask(this, 5)
                    )
                }
            }
            3 -> {
                o as List<*>
                // concatMapSingle handles items one at a time in list order, and toList emits once
                // all are done; an empty list gives an empty list.
                with(syncData) { io.reactivex.Observable.fromIterable(o).concatMapSingle(PeriodicSyncTask(this, 3)).toList() }
            }
            else -> {
                o as WeightLogEntity
                with(syncData) {
                    val request = BaseRetrofitFactory.getRetrofit().create(RequestMethod::class.java)
                        .addWeightLog(o.weight, o.date)
                    // The weight and date are sent, and the reply is passed to DietCallback with
                    // the entry.
                    request.flatMap(DietCallback(this, o))
                }
            }
        }
    }
}
