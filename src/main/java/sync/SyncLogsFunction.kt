/*
 * Function applied to a server response that stores the given logs through the food-log or
 * exercise repository and then continues the chain. Its return value is itself a Single, so the
 * caller must flatten it.
 */
package sync

import app.beforeafter.DietCallback
import app.serialization.TaggedBundleDispatcher
import io.reactivex.functions.Function
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.utils.syncData.PeriodicSyncData

class SyncLogsFunction(val syncData: PeriodicSyncData, val logs: List<Any>, val kind: Int) :
    Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Kinds 0 and 1 use foodLogsRepository, 2 and others exerciseRepository; 0 and 2 only map
        // through TaggedBundleDispatcher.TAG0, while 1 and others hand the typed response to
        // DietCallback.
        return when (kind) {
            0 -> {
                // The cast only checks the type; a response of another class throws
                // ClassCastException.
                o as BaseResponse
                with(syncData) {
                    // toSingleDefault(true) turns the update's completion into a value so map can
                    // run after it.
                    foodLogsRepository.updateLogs(logs.toMutableList()).toSingleDefault(true).map(TaggedBundleDispatcher.TAG0)
                }
            }
            1 -> {
                o as ResponseFoodLogs
                with(syncData) {
                    // A copy of logs is passed, so the repository gets a mutable list.
                    foodLogsRepository.updateLogs(logs.toMutableList()).toSingleDefault(true).flatMap(DietCallback(syncData, o))
                }
            }
            2 -> {
                o as BaseResponse
                with(syncData) {
                    exerciseRepository.updateLogs(logs.toMutableList()).toSingleDefault(true).map(TaggedBundleDispatcher.TAG0)
                }
            }
            else -> {
                o as ResponseAddActivityLog
                with(syncData) {
                    exerciseRepository.updateLogs(logs.toMutableList()).toSingleDefault(true).flatMap(DietCallback(syncData, o))
                }
            }
        }
    }
}
