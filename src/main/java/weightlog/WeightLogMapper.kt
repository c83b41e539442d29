/*
 * Turns raw weight logs into a flat list of week headers and weight rows by chaining through
 * flatMap, where each stage builds a new WeightLogMapper with the next caseIndex, from 0 to 4. The
 * value's type changes per stage, so each branch casts it to the list or map it expects. The final
 * Maybe holds Any, leaving the caller to cast it.
 */
package weightlog

import io.reactivex.Maybe
import app.calorie.model.WeekModel
import app.diet.util.CalendarUtils
import app.weight3.WeightLogEntity
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeError
import io.reactivex.internal.operators.maybe.MaybeFlatten
import weight.model.WeightAndWeekModel
import weight.model.WeightWeekModel

// Steps: filter out empty weights, sort by date descending, tag with week, group by week, flatten into list items
class WeightLogMapper(private val owner:WeightLogSourceImpl,private val caseIndex:Int) : Function<Any, Maybe<Any>>{
    override fun apply(it: Any): Maybe<Any> {
        return when(caseIndex) {
            0 -> {
               // An empty input ends the chain with an error that carries a user-facing message
               // instead of an empty result.
               if ((it as List<WeightLogEntity>).isEmpty()) {
                   Maybe.error<Any>(Throwable("برای به اشتراک گذاشتن باید وزن خود را در صفحه برنامه روزانه وارد کنید."))
               } else {
                   Maybe.just(it.filter { it.weight > 0 }).flatMap(WeightLogMapper(owner, 1))
               }
            }
            1 -> {
                // Checked again because filtering at stage 0 can leave nothing, for example when
                // every stored weight is 0.
                if ((it as List<WeightLogEntity>).isEmpty()) {
                    Maybe.error<Any>(Throwable("برای به اشتراک گذاشتن باید وزن خود را در صفحه برنامه روزانه وارد کنید."))
                } else {
                    val list = Maybe.just(it.sortedWith(WeightLogDateComparator()))
                    list.flatMap(WeightLogMapper(owner, 2))
                }
            }
            2 -> {
                Maybe.just((it as List<WeightLogEntity>).map { weightLog ->
                    val week = CalendarUtils.getYearWeek(weightLog.date)
                    WeightWeekModel(
                        year = week.first,
                        week = week.second,
                        weight = weightLog
                    )
                }).flatMap(
                    WeightLogMapper(owner, 3)
                )
            }
            3 -> {
                // The key packs year and week into one number, so year 1402 week 7 gives 140207.
                // groupBy keeps first-appearance order, so the groups stay newest first.
                Maybe.just((it as List<WeightWeekModel>).groupBy { weightWeekModel ->
                    weightWeekModel.year * 100 + weightWeekModel.week
                }).flatMap(
                    WeightLogMapper(owner, 4)
                )
            }
            else -> {
                val items = arrayListOf<WeightAndWeekModel>()
                // Each group yields one header built from its first entry's week and year, then
                // one row per weight, so two logs in week 7 and one in week 6 give header, row,
                // row, header, row.
                for (item in (it as Map<Int, List<WeightWeekModel>>).entries) {
                    items.add(
                        WeightAndWeekModel(
                            week = WeekModel(
                                item.value.first().week,
                                item.value.first().year
                            )
                        )
                    )
                    for (weight in item.value) {
                        items.add(
                            WeightAndWeekModel(
                                weight = weight.weight
                            )
                        )
                    }
                }
                Maybe.just<Any>(items)
            }
        }
    }

}
