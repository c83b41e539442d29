package app.food.usecase

import io.reactivex.Single
import app.exercise.mapper.DataToActivityLogMapper
import app.foodlog.mapping.FoodLogFromEntityMapper
import app.foodlog2.FoodLogEntity
import app.dorlavik.callbacks.ActivityLevelCallback
import app.dorlavik.callbacks.DiseaseCallback
import app.dorlavik.callbacks.HatedFoodsCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.dorlavik.callbacks.TargetCallback
import waterlog.data.WaterLogView
import app.weightlog.WeightLogView
import lorletra.LorleTraView
import io.reactivex.functions.Function

/**
 * [item] selects which action runs, both as a mapping function and as an action on an attached view.
 */
class ListActionMapper(val items: List<Any?>, val item: Int) : Function<List<Any?>, Any>, com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<Any?> {
    /**
     * The input list is used only in the last branch; branches 0 and 1 wrap items.
     */
    override fun apply(t: List<Any?>): Any {
        when (item) {
            0 -> {
                return Single.f(items)
            }
            1 -> {
                return io.reactivex.Maybe.just(items)
            }
            else -> {
                // Every item must be a FoodLogEntity or the cast throws. Only entries with
                // isDelete set are kept.
                val logList = FoodLogFromEntityMapper().reverseMap(items.filter { (it as FoodLogEntity).isDelete })
                val activityLogMapper = DataToActivityLogMapper()
                val activityLog = activityLogMapper.reverseMap(t)
                // The pair holds the activity logs mapped from t first, then the deleted food
                // logs.
                return io.reactivex.Maybe.just(Pair(activityLog, logList))
            }
        }
    }

    /**
     * t must be the view type for the current item, or the cast throws ClassCastException.
     */
    override fun run(t: Any?) {
        when (item) {
            2 -> {
                (t as ActivityLevelCallback).showActivityLevels(items)

            }
            3 -> {
                (t as DiseaseCallback).showDiseases(items)
            }
            4 -> {
                (t as HatedFoodsCallback).showHatedFoodsList(items)

            }
            5 -> {
                (t as HatedFoodsCallback).showDiseaseList(items)

            }
            6 -> {
                (t as HatedFoodsListCallback).showHatedFoodsItems(items)

            }
            7 -> {
                (t as TargetCallback).showTargets(items)

            }
            9 -> {
                (t as WaterLogView).showMonthlyLogs(items)

            }
            10 -> {
                (t as WaterLogView).showWaterLogs(items)

            }
            11 -> {
                (t as WaterLogView).showWeeklyLogs(items)

            }
            12 -> {
                (t as WeightLogView).showLogs(items)
            }
            13 -> {
                (t as WeightLogView).showPendingLogs(items)
            }
            14 -> {
                (t as WeightLogView).showSentLogs(items)
            }
            else -> {
                (t as LorleTraView).showLorleTra(items)
            }
        }
    }
}
