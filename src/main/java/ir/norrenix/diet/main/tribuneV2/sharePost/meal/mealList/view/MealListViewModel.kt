/*
 * Loads food logs from the start of yesterday to the end of today, resolves the foods they
 * reference, groups the logs into days and publishes the result. Data flows from init to getFoods,
 * which checks foods through a use case. On failure it falls back to getLocalFoods, and both paths
 * end in groupLogsByDay. Each use case call shares its result through a captured local variable:
 * one callback stores the list and a later one reads it. groupLogsByDay blocks the calling thread
 * and calls setValue, so it must run on the main thread.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.food.calories.FoodCalorieCalculator
import com.fasterxml.jackson.databind.ObjectMapper
import app.diet.util.DateUtils
import app.diet.calorie.DayCalorieAndMeals
import app.foodlog3.GetDeletedFoodLogsUseCase
import app.food.usecase.CheckFoodsExistsUseCase
import app.food.usecase.GetFoodsUseCase
import app.beforeafter.DietCallback
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import io.reactivex.Maybe
import app.hilt.meallist.EmptyUnitAction3
import app.hilt.meallist.ErrorMessageHandler
import app.hilt.meallist.ErrorStateHandler

class MealListViewModel(
    private val getFoodLogsLocalUseCase: GetDeletedFoodLogsUseCase,
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val getLocalFoodsUseCase: GetFoodsUseCase,
    private val calcDayCalorieUseCase: FoodCalorieCalculator
    ) : ViewModel() {

    /**
     * This holds one entry per day and is only set in groupLogsByDay.
     */
    var foodLogs: MutableLiveData<List<DayCalorieAndMeals>> = MutableLiveData()
    var isLoading = MutableLiveData(false)
    var isEmpty = MutableLiveData(false)
    var message = MutableLiveData<String>("")

    init {
        // In this class, only groupLogsByDay's result lambda resets this to false.
        isLoading.setValue(true)
        // The first callback reassigns this and the later one reads it. Because it starts empty,
        // getFoods receives an empty list if no logs were delivered.
        var outerFoodLogs: List<FoodLog> = arrayListOf()
        // load the food logs from yesterday's start until the end of today
        getFoodLogsLocalUseCase.execute(
            { outerFoodLogs = it },
            ErrorMessageHandler(this),
            EmptyUnitAction3,
            { getFoods(outerFoodLogs) },
            GetDeletedFoodLogsUseCase.GetDeletedFoodLogsParams(
                DateUtils.addDaysToStartOfDay(
                    System.currentTimeMillis(),
                    -1
                ),
                DateUtils.getEndOfDay(System.currentTimeMillis())
            )
        )

    }

    fun getFoods(foodLogList: List<FoodLog>?) {
        var foodList: List<Food> = arrayListOf()
        // Collects the foods referenced by logs. For logs with foods [A, none, A], the lookup
        // below gets the distinct list [A].
        val foods = foodLogList.orEmpty().filter { it.food != null }.map { it.food }
        // With nothing to look up, the use case is skipped and the logs are grouped with an empty
        // food list.
        if (foods.filterNotNull().isEmpty()) {
            groupLogsByDay(foodLogList, foodList)
        } else {
            // The failure lambda retries through getLocalFoods with the same logs, so a failed
            // check still leads to grouping from local data.
            getRemoteAndLocalFoodsUseCase.execute(
                true,
                { remoteFoods ->
                    foodList = remoteFoods
                    groupLogsByDay(foodLogList, foodList)
                },
                { getLocalFoods(foodLogList) },
                EmptyUnitAction3,
                foods.filterNotNull().distinct()
            )
        }
    }

    /**
     * This mirrors getFoods but uses only the local food use case. Its errors go to
     * ErrorStateHandler instead of reaching groupLogsByDay here.
     */
    fun getLocalFoods(foodLogList: List<FoodLog>?) {
        var foodList: List<Food> = arrayListOf()
        val foods = foodLogList.orEmpty().filter { it.food != null }.map { it.food }
        if (foods.filterNotNull().isEmpty()) {
            groupLogsByDay(foodLogList, foodList)
        } else {
            getLocalFoodsUseCase.execute(
                { foodList = it },
                ErrorStateHandler(this),
                EmptyUnitAction3,
                { groupLogsByDay(foodLogList, foodList) },
                foods.filterNotNull().distinct()
            )
        }
    }

    fun groupLogsByDay(foodLogList: List<FoodLog>?, foodList: List<Food>?) {
        val logs = foodLogList.orEmpty().toMutableList()
        // This lambda publishes the days, clears loading, and sets isEmpty and the user message
        // when no day was produced.
        val result: (List<DayCalorieAndMeals>) -> Unit = { dayCalorieAndMeals ->
            isLoading.setValue(false)
            foodLogs.setValue(dayCalorieAndMeals)

            if (dayCalorieAndMeals.isEmpty()) {
                isEmpty.setValue(true)
                message.setValue("برای به اشتراک گذاشتن باید غذای خود را ثبت کنید.")
            } else {
                isEmpty.setValue(false)
            }
        }
        // This loop only writes debug output and leaves logs unchanged.
        for (it in logs) {
            val outputdata = ObjectMapper().writeValueAsString(it)
            Log.d("TAG", "groupByDays: $outputdata")
        }
        // group the logs by the start of their day, then build the day calories from them
        val groupedLogs = io.reactivex.Maybe.just(logs.groupBy {
            // The key is the day's start in millis as a string, so logs at 08:00 and 21:00 on the
            // same day share one key. groupBy keeps the order in which keys are first seen.
            DateUtils.getStartOfDay(it.date).toString()
        })
        @Suppress("UNCHECKED_CAST")
        val dayCalorieAndMeals = groupedLogs.flatMap(
            DietCallback(calcDayCalorieUseCase, foodList.orEmpty()) as io.reactivex.functions.Function<Map<String, List<FoodLog>>, io.reactivex.MaybeSource<List<DayCalorieAndMeals>>>
        )
        // blockingGet evaluates the Maybe synchronously on the current thread before result
        // publishes it.
        result(dayCalorieAndMeals.blockingGet())
    }
}
