/*
 * Serves two roles chosen by the integer item. As an RxJava Function it wraps or combines lists
 * into reactive sources, and as a Mosby view action it passes items to a matching view callback.
 * Each branch casts items, and sometimes t, to the type its code expects, so pairing a code with
 * the wrong data fails with a ClassCastException, for the list casts possibly only when elements
 * are read. For codes 0 and 1 the input t of apply is ignored.
 */
package app.food.usecase

import io.reactivex.Single
import app.exercise.mapper.DataToActivityLogMapper
import app.foodlog.mapping.FoodLogFromEntityMapper
import app.foodlog2.FoodLogEntity
import app.data.entity.ActivityLogEntity
import app.dorlavik.callbacks.ActivityLevelCallback
import app.dorlavik.callbacks.DiseaseCallback
import app.dorlavik.callbacks.HatedFoodsCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.dorlavik.callbacks.TargetCallback
import waterlog.data.WaterLogView
import app.weightlog.WeightLogView
import lorletra.LorleTraView
import io.reactivex.functions.Function
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

/**
 * [item] selects which action runs, both as a mapping function and as an action on an attached view.
 */
@Suppress("UNCHECKED_CAST")
class ListActionMapper(val items: List<Any?>, val item: Int) : Function<List<Any?>, Any>, com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<Any> {
    override fun apply(t: List<Any?>): Any {
        when (item) {
            0 -> {
                return Single.just(items)
            }
            1 -> {
                return io.reactivex.Maybe.just(items)
            }
            else -> {
                // Keeps only the food log entities whose isDelete flag is set before mapping them.
                val logList = (items as List<FoodLogEntity>).filter { it.isDelete }.map { FoodLogFromEntityMapper().reverseMap(it) }
                val activityLogMapper = DataToActivityLogMapper()
                // Here t, not items, supplies the activity log entities, so this branch uses both
                // inputs.
                val activityLog = (t as List<ActivityLogEntity>).map { activityLogMapper.reverseMap(it) }
                return io.reactivex.Maybe.just(Pair(activityLog, logList))
            }
        }
    }

    /**
     * Only codes 2 to 7 and 9 to 14 have their own branch; every other code, including 8, shows
     * the items on a LorleTraView.
     */
    override fun run(t: Any) {
        when (item) {
            2 -> {
                (t as ActivityLevelCallback).showActivityLevels(items as List<ActivityLevelViewModel>)

            }
            3 -> {
                (t as DiseaseCallback).showDiseases(items as List<Disease>)
            }
            4 -> {
                (t as HatedFoodsCallback).showHatedFoodsList(items as List<HatedFoods>)

            }
            5 -> {
                (t as HatedFoodsCallback).showDiseaseList(items as List<Disease>)

            }
            6 -> {
                (t as HatedFoodsListCallback).showHatedFoodsItems(items as List<HatedFoods>)

            }
            7 -> {
                (t as TargetCallback).showTargets(items as List<TargetViewModel>)

            }
            // Codes 9 to 11 all target a WaterLogView and differ only in which list it shows.
            9 -> {
                (t as WaterLogView).showMonthlyLogs(items as List<WaterLog>)

            }
            10 -> {
                (t as WaterLogView).showWaterLogs(items as List<WaterLog>)

            }
            11 -> {
                (t as WaterLogView).showWeeklyLogs(items as List<WaterLog>)

            }
            12 -> {
                (t as WeightLogView).showLogs(items as List<WeightLog>)
            }
            13 -> {
                (t as WeightLogView).showPendingLogs(items as List<WeightLog>)
            }
            14 -> {
                (t as WeightLogView).showSentLogs(items as List<WeightLog>)
            }
            else -> {
                (t as LorleTraView).showLorleTra(items as List<AverageFactModel>)
            }
        }
    }
}
