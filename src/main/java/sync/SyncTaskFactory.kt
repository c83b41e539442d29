package sync

import app.beforeafter.DietCallback
import app.model.diet.DietDayLogEntity
import app.network.retrofit.BaseRetrofitFactory
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ir.norrenix.diet.network.RequestMethod
import ir.norrenix.diet.utils.syncData.PeriodicSyncData

/**
 * Builds the diet step of the periodic sync. Kind 2 sends the diet-day logs kept while offline
 * (cheat days, POST v2/diet/{id}/cheat) and then the stored meal statuses (POST
 * v2/diet/{id}/mealStatus); each row is deleted locally once the server has taken it (DietCallback
 * kinds 13 and 14). A row the server refuses stays for the next run and does not stop the others.
 */
object SyncTaskFactory {

    @Suppress("UNCHECKED_CAST")
    fun create(syncData: PeriodicSyncData, kind: Int, dayLogs: Maybe<List<DietDayLogEntity>>): Single<Boolean> {
        val api = BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
        val days = dayLogs.defaultIfEmpty(emptyList())
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { log ->
                api.dietDayCheat(log.dietId, log.day.toInt(), log.isElviTia)
                    .flatMap { DietCallback(syncData, log).apply(it) as Single<Any> }
                    .map { true }
                    .onErrorReturnItem(false)
            }
            .toList()
        val meals = syncData.repository.dietMealLogDao.getSubCategories().defaultIfEmpty(emptyList())
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { log ->
                api.dietChangeMealStatus(log.dietId, log.day, log.meal, log.status)
                    .flatMap { DietCallback(syncData, log).apply(it) as Single<Any> }
                    .map { true }
                    .onErrorReturnItem(false)
            }
            .toList()
        return days.flatMap { meals }.map { true }
    }
}
