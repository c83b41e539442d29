package water.log

import io.reactivex.Maybe
import app.calorie.model.WeekModel
import app.diet.util.CalendarUtils
import app.water.dao.IxlaLorInfo
import diet.water.WaterAndWeekModel
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeError
import io.reactivex.internal.operators.maybe.MaybeFlatten

/**
 * An Rx function that finds the water logs and groups them by week
 */
class WaterLogTransformer(
        private val repository: WaterLogRepositoryImpl, private val mode: Int) : Function<Any, Maybe<Any>> {
    /**
     * Each mode returns its result together with a transformer for the next mode, so the modes run
     * in the order 0, 1, 2, 3 and then the last one.
     */
    override fun apply(o: Any): Maybe<Any> {
        //Mode 0 handles the water logs read from the database and keeps the ones with an amount
        return when (mode) {
            0 -> {
                val waterDateModels = o as List<IxlaLorInfo>
                if (waterDateModels.isEmpty()) {
                    return Maybe.error<Any>(Throwable("برای به اشتراک گذاشتن باید مقدار آب مصرفی را در صفحه برنامه روزانه وارد کنید."))
                }
                return Maybe.just<Any>(waterDateModels.filter { it.amount > 0 }).flatMap(
                        WaterLogTransformer(repository, 1))
            }
            //Mode 1 sorts the water logs descending by date
            1 -> {
                val waterDateModels = o as List<IxlaLorInfo>
                // The list can be empty here even when mode 0 saw entries, because every log with
                // an amount of 0 was filtered out.
                if (waterDateModels.isEmpty()) {
                    return Maybe.error<Any>(Throwable("برای به اشتراک گذاشتن باید مقدار آب مصرفی را در صفحه برنامه روزانه وارد کنید."))
                }
                val sortedlist = waterDateModels.sortedWith(WaterLogDateComparator())
                return Maybe.just<Any>(sortedlist).flatMap(
                        WaterLogTransformer(repository, 2))
            }
            //Mode 2 finds the year and week of each water log
            2 -> {
                val waterDateModels = o as List<IxlaLorInfo>
                val weeks = ArrayList<diet.water.WaterWeekModel>()
                waterDateModels.forEach {
                    val (year, week) = CalendarUtils.getYearWeek(it.date)
                    weeks.add(diet.water.WaterWeekModel(week, year, it))
                }
                return Maybe.just<Any>(weeks).flatMap(
                        WaterLogTransformer(repository, 3))
            }
            3 -> {
                val weekModels = o as List<diet.water.WaterWeekModel>
                //Group the water logs by week
                var weeks: MutableMap<Int, MutableList<diet.water.WaterWeekModel>> = LinkedHashMap()
                weekModels.forEach {
                    weeks.getOrPut(it.year * 100 + it.week, {
                        ArrayList<diet.water.WaterWeekModel>()
                    }).add(it)
                }
                return Maybe.just<Any>(weeks).flatMap(
                        WaterLogTransformer(repository, 4))
            }
            //Each week header is followed by the water logs of that week
            else -> {
                val weekModels = o as Map<Int, MutableList<diet.water.WaterWeekModel>>
                val waterLogs = ArrayList<WaterAndWeekModel>()
                weekModels.entries.forEach {
                    // Every list in the map received at least one entry in mode 3, so first() does
                    // not throw.
                    val first = it.value.first()
                    waterLogs.add(WaterAndWeekModel(WeekModel(first.week, first.year)))
                    // Log rows carry a null week, which sets them apart from the header row above.
                    it.value.forEach { waterLogs.add(WaterAndWeekModel(null, it.water)) }
                }
                Maybe.just<Any>(waterLogs)
            }
        }
    }
}
