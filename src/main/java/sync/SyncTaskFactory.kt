package sync

import app.beforeafter.DietCallback
import app.model.diet.DietDayLogEntity
import app.network.retrofit.BaseRetrofitFactory
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.AddFoodLogParams
import ir.norrenix.diet.network.RequestMethod
import ir.norrenix.diet.utils.syncData.PeriodicSyncData

/**
 * Builds the diet step of the periodic sync. Kind 2 sends the diet-day logs kept while offline
 * (cheat days, POST v2/diet/{id}/cheat) and then the stored meal statuses (POST
 * v2/diet/{id}/mealStatus); each row is deleted locally once the server has taken it (DietCallback
 * kinds 13 and 14). Then the food and exercise logs deleted while offline are deleted on the server
 * (SyncLogsFunction kinds 0 and 2), and the food and exercise logs, water and weight entries kept while offline are
 * sent (SyncLogsFunction kinds 1 and 3, SyncStepFunction kinds 0 and 4), and the server's copies take
 * their place. A row the server refuses stays for the next run and does not stop the others.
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
        val meals = syncData.repository.dietMealLogDao.getAllLogs().defaultIfEmpty(emptyList())
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { log ->
                api.dietChangeMealStatus(log.dietId, log.day, log.meal, log.status)
                    .flatMap { DietCallback(syncData, log).apply(it) as Single<Any> }
                    .map { true }
                    .onErrorReturnItem(false)
            }
            .toList()
        val user = syncData.bentoMainPreferences.getId() ?: ""
        val foods = syncData.foodLogsRepository.getUnsyncedFoodLogs().defaultIfEmpty(emptyList())
            .map { logs -> logs.filter { it.isDelete } }
            .flatMapSingle { logs ->
                if (logs.isEmpty()) Single.just<Any>(true)
                else syncData.foodLogsRepository.addFoodLog(logs.map { AddFoodLogParams(it.amount, it.date, it.food, it.meal, it.unit, user, it.mealId, it.title, it.calorie) })
                    .flatMap(SyncLogsFunction(syncData, logs, 1)).onErrorReturnItem(false)
            }
        val exercises = syncData.exerciseRepository.getAllActivityLogs().defaultIfEmpty(emptyList())
            .map { logs -> logs.filter { it.isDelete } }
            .flatMapSingle { logs ->
                if (logs.isEmpty()) Single.just<Any>(true)
                else syncData.exerciseRepository.addActivityLogs(logs.map { AddActivityLogParams(it.exercise, it.name, it.calorie, it.duration, it.date, user) })
                    .flatMap(SyncLogsFunction(syncData, logs, 3)).onErrorReturnItem(false)
            }
        // Logs deleted while offline (isDelete false: a kept log is true) are deleted on the server, then locally.
        val deletedFoods = syncData.foodLogsRepository.getAllFoodLogs().defaultIfEmpty(emptyList())
            .flatMapSingle { logs ->
                if (logs.isEmpty()) Single.just<Any>(true)
                else syncData.foodLogsRepository.deleteFoodLog(logs.map { it.id }).flatMap(SyncLogsFunction(syncData, logs, 0)).onErrorReturnItem(false)
            }
        val deletedExercises = syncData.exerciseRepository.getPendingActivityLogs().defaultIfEmpty(emptyList())
            .flatMapSingle { logs ->
                if (logs.isEmpty()) Single.just<Any>(true)
                else syncData.exerciseRepository.deleteActivityLogs(logs.map { it.id }).flatMap(SyncLogsFunction(syncData, logs, 2)).onErrorReturnItem(false)
            }
        val water = syncData.repository.waterLogDao.getUnsentLogs().defaultIfEmpty(emptyList())
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { (SyncStepFunction(syncData, 0).apply(it) as Single<Any>).onErrorReturnItem(false) }
            .toList()
        val weights = syncData.repository.weightLogDao.getAll().defaultIfEmpty(emptyList())
            .flatMapObservable { logs -> Observable.fromIterable(logs.filter { !it.isSend }) }
            .concatMapSingle { (SyncStepFunction(syncData, 4).apply(it) as Single<Any>).onErrorReturnItem(false) }
            .toList()
        return days.flatMap { meals }.flatMap { deletedFoods }.flatMap { deletedExercises }.flatMap { foods }.flatMap { exercises }.flatMap { water }.flatMap { weights }.map { true }
    }
}
