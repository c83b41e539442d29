package app.dalratix

import app.diet.FoodLogAverager
import app.diet.FoodLogMerger
import app.food.usecase.CheckFoodsExistsUseCase
import app.food.usecase.GetFoodsUseCase
import app.foodlog3.GetDeletedFoodLogsUseCase
import lorletra.LorleTraView
import mvp.BasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

/**
 * Acts as its own LorleTraView so the result handlers can hand the averages back here; the
 * logs travel with each step until FoodListHandler gets the facts.
 */
class FoodFactsPresenter(
    val getFoodLogsLocalUseCase: GetDeletedFoodLogsUseCase,
    val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    val mergeFoodLogAndFoodUseCase: FoodLogMerger,
    val calcFoodFactsUseCase: FoodLogAverager,
    val getLocalFoodsUseCase: GetFoodsUseCase,
) : BasePresenter<LorleTraView>(), LorleTraView {

    /**
     * Forwards the computed averages to the attached view through onView; a null list is passed on
     * unchanged.
     */
    override fun showLorleTra(lorleTra: List<AverageFactModel>?) {
        runViewAction(MvpBasePresenter.ViewAction { it.showLorleTra(lorleTra) })
    }

    // Requests the foods referenced by the logs; without any, the logs are merged with an empty list.
    fun getFoods(foodLogs: List<FoodLog>) {
        // Logs without a food add nothing to the request, and distinct asks once per food: three
        // logs of one food give one entry. All logs, including those without a food, still go to
        // the handlers for merging.
        val foods = foodLogs.filter { it.food != null }.map { it.food }
        if (foods.filterNotNull().isEmpty()) {
            mergeFoodLogsWithFoods(foodLogs, ArrayList())
        } else {
            getRemoteAndLocalFoodsUseCase.execute(
                true,
                { foods -> mergeFoodLogsWithFoods(foodLogs, foods) },
                { getLocalFoods(foodLogs) },
                {},
                foods.filterNotNull().distinct()
            )
        }
    }

    // Same as getFoods, but only reads the locally stored foods.
    fun getLocalFoods(foodLogs: List<FoodLog>) {
        // Same filtering as getFoods, so the local and remote paths merge the same log list.
        val foods = foodLogs.filter { it.food != null }.map { it.food }
        if (foods.filterNotNull().isEmpty()) {
            mergeFoodLogsWithFoods(foodLogs, ArrayList())
        } else {
            getLocalFoodsUseCase.execute(
                { foods -> mergeFoodLogsWithFoods(foodLogs, foods) },
                { mergeFoodLogsWithFoods(foodLogs, ArrayList()) },
                { mergeFoodLogsWithFoods(foodLogs, ArrayList()) },
                {},
                foods.filterNotNull().distinct()
            )
        }
    }

    /**
     * Both lists are copied with toMutableList, so the merger works on its own mutable copies; the
     * merged list is then scaled into facts.
     */
    fun mergeFoodLogsWithFoods(foodLogs: List<FoodLog>, foods: List<Food>) {
        mergeFoodLogAndFoodUseCase.mergeFoodLogs(
            foodLogs.toMutableList(),
            foods.toMutableList()
        ) { list ->
            calcFoodFactsUseCase.scaleLogsToFacts(list) { showLorleTra(it) }
        }
    }
}
