/*
 * Bundles several unrelated callbacks behind one class: a date-picker listener for the
 * before/after screen, RxJava mapping functions for calorie summaries and background sync steps,
 * and a scroll listener that pages in more activity logs. Each constructor stores a fixed kind
 * with a typed target and argument, and each interface method casts those two fields back to the
 * types its branch expects. The two calorie kinds group one day's food logs by meal and total them
 * before handing the list to CallbackDispatcher. Most sync kinds delete or replace a local row
 * with the server's copy and return an Rx stream the caller subscribes to.
 */
package app.beforeafter

import app.exercise.mapper.ActivityLogToDbMapper
import app.hilt.waterhistory.CallbackDispatcher
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ListenableWorker
import app.food.calc.FoodCalorieCalculator
import app.calorie.model.DayCalorieModel
import app.calorie.model.DayVelneNexModel
import app.food.calories.FoodCalorieCalculator as CaloriesFoodCalorieCalculator
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import datepicker.listener.DatePickerListener
import app.model.diet.DietDayLogEntity
import app.model.diet.MealLogEntity
import app.foodlog.mapping.FoodLogToDbMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.database.entities.blog.Comment
import ir.norrenix.diet.database.entities.blog.CommentReply
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.dorravo.Metrix
import java.util.Calendar
import app.diet.calorie.DayMealAndFoodCalorieModel
import app.diet.calorie.MealDayCalorieModel
import app.diet.calorie.ShareFoodModel
import app.blog.prefs.SecurePreferences
import app.tribune.useractivity.TribuneUserActivityLogPresenter
import app.water.dao.IxlaLorInfo
import waterlog.mapper.WaterLogDataMapper
import app.weight3.WeightLogEntity
import weightlog.mapper.WeightLogToEntityMapper

// One callback object for several screens and sync steps; `kind` selects which behaviour runs.
class DietCallback : DatePickerListener, io.reactivex.functions.Function<Any, Any>, NestedScrollView.OnScrollChangeListener {
    /**
     * Each constructor writes one fixed value here, so the parameter types passed at construction
     * decide which behaviour apply runs.
     */
    private val kind: Int
    /**
     * Typed Any so one class can hold every pairing; a method used on an instance built by a
     * non-matching constructor fails its cast with ClassCastException.
     */
    private val target: Any
    private val argument: Any

    /**
     * This assumes the kind-0 constructor. An argument of "after" updates the after date
     * (timestamp), and any other string the before date (selectedDate). day, month and year are
     * the picker's Jalali fields.
     */
    override fun onDateSet(
        id: Int,
        cal: Calendar,
        day: Int,
        month: Int,
        year: Int
    ) {
        (target as BeforeAfterFragment).apply {
            // This runs before millis is read in either branch below.
            imageProcessor?.initJalaliDate(year, month, day)
            // The match is exact and case-sensitive, so "After" counts as the before date.
            if ("after" == (argument as String)) {
                // The !! throws if imageProcessor is null, even though the date above was skipped
                // safely in that case.
                beforeAfterViewModel.timestamp.setValue(imageProcessor!!.millis)
            } else {
                beforeAfterViewModel.selectedDate.setValue(imageProcessor!!.millis)
            }
        }
    }

    /**
     * The branch is chosen by kind. Any kind not listed, including 0 and 3, takes the final
     * branch, whose casts expect a IxlaLorInfo target and a PeriodicSyncData argument.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(JsonProcessingException::class)
    override fun apply(o: Any): Any {
        // Branches return different Rx types as Any: kind 1 a Single, kind 2 a Maybe, the rest
        // Singles, so the caller must know which kind it built.
        when (kind) {
            1 -> {
                // o maps a day key to that day's food logs; the result holds one DayCalorieModel
                // per day with a total for each meal.
                val yes1 = this.target as FoodCalorieCalculator
                val foodInfo = this.argument as List<Food>
                val calorieConsumption = o as Map<String, List<FoodLog>>
                val calorieConsumptionResultDTOList = ArrayList<DayCalorieModel>()
                for (item in calorieConsumption.entries) {
                    val mealTotalCalorieConsumptionList = ArrayList<DayVelneNexModel>()
                    val foodNotInLog = ArrayList<DayVelneNexModel>()
                    // These six meals start at zero and are removed once logged, so each day ends
                    // with all six. If only breakfast is logged at 300, the list is breakfast 300,
                    // then snack1, snack2, snack3, dinner and lunch at 0, logged meals first.
                    foodNotInLog.add(DayVelneNexModel("breakfast", 0))
                    foodNotInLog.add(DayVelneNexModel("snack1", 0))
                    foodNotInLog.add(DayVelneNexModel("snack2", 0))
                    foodNotInLog.add(DayVelneNexModel("snack3", 0))
                    foodNotInLog.add(DayVelneNexModel("dinner", 0))
                    foodNotInLog.add(DayVelneNexModel("lunch", 0))
                    // groupBy keeps the order in which meal names first appear; a meal name
                    // outside the six seeded ones is still totalled but removes nothing from
                    // foodNotInLog.
                    val ad = item.value.groupBy { it.meal }
                    for (item2 in ad.entries) {
                        var mealTotalCalorieConsumption = 0.0
                        for (item3 in item2.value) {
                            if (item3.food != null) {
                                // With duplicate ids the last matching Food wins; no match skips
                                // the log, so it adds nothing to the meal.
                                val selectedFood = foodInfo.findLast { it.id == item3.food }
                                selectedFood ?: continue
                                val foodAmount = selectedFood.amount
                                val foodUnit = selectedFood.primaryFoodUnit
                                // For a food with a user set and a unit other than the one
                                // excluded here, the log counts only if foodUnitRatioArray has an
                                // entry for that unit; otherwise it is skipped.
                                if (selectedFood.user != null && item3.unit != null && item3.unit != "5e1c595d883a966e03fb4530") {
                                    val foodUnitRatioArray = selectedFood.foodUnitRatioArray?.find { it.unitId.id == item3.unit }
                                    foodUnitRatioArray ?: continue
                                    // This sets amount and primaryFoodUnit on the Food object for
                                    // the calculation and then restores them, so each log starts
                                    // from the food's own unit.
                                    selectedFood.amount = item3.amount
                                    item3.unit?.let { selectedFood.primaryFoodUnit = it }
                                    mealTotalCalorieConsumption += yes1.calculateCalories(selectedFood).toDouble()
                                    selectedFood.amount = foodAmount
                                    selectedFood.primaryFoodUnit = foodUnit
                                } else {
                                    selectedFood.amount = item3.amount
                                    item3.unit?.let { selectedFood.primaryFoodUnit = it }
                                    mealTotalCalorieConsumption += yes1.calculateCalories(selectedFood).toDouble()
                                    selectedFood.amount = foodAmount
                                    selectedFood.primaryFoodUnit = foodUnit
                                }
                            } else {
                                // Logs without a food use their own calorie, truncated before it
                                // is added, so 120.7 adds 120; a null calorie skips the log.
                                mealTotalCalorieConsumption += (item3.calorie ?: continue).toInt()
                            }
                        }
                        // The seeded entry is found by equals, so this removal depends on
                        // DayVelneNexModel comparing by name and value.
                        foodNotInLog.remove(DayVelneNexModel(item2.key, 0))
                        // The meal total is kept as a Double and truncated once here, so 100.6 and
                        // 100.6 give 201, not 200.
                        mealTotalCalorieConsumptionList.add(
                            DayVelneNexModel(
                                item2.key,
                                mealTotalCalorieConsumption.toInt()
                            )
                        )
                    }

                    mealTotalCalorieConsumptionList.addAll(foodNotInLog)
                    // The day key must be a numeric string; anything else makes toLong throw
                    // NumberFormatException.
                    calorieConsumptionResultDTOList.add(DayCalorieModel(item.key.toLong(), mealTotalCalorieConsumptionList))
                }
                // The finished list is passed to the same calculator's CallbackDispatcher, and
                // whatever mapCalorieList emits becomes the stream's value.
                return io.reactivex.Single.just(calorieConsumptionResultDTOList as List<DayCalorieModel>).flatMap {
                    CallbackDispatcher(yes1).mapCalorieList(it)
                }
            }
            2 -> {
                // Same grouping as kind 1, but each meal keeps a line per food for sharing, and
                // only meals present in the logs appear, with no zero-filled ones.
                val calculator = this.target as CaloriesFoodCalorieCalculator
                val foods = this.argument as List<Food>
                val logsByDay = o as Map<String, List<FoodLog>>
                val dailyMealsList = ArrayList<MealDayCalorieModel>()
                for (day in logsByDay.entries) {
                    val meals = ArrayList<DayMealAndFoodCalorieModel>()
                    val logsByMeal = day.value.groupBy { it.meal }
                    for (meal in logsByMeal.entries) {
                        val mealFoods = ArrayList<ShareFoodModel>()
                        var mealCalories = 0.0
                        for (log in meal.value) {
                            if (log.food != null) {
                                val food = foods.findLast { it.id == log.food }
                                if (food != null) {
                                    if (food.user != null && log.unit != null && log.unit != "5e1c595d883a966e03fb4530") {
                                        // The ratio entry only gates the log: a missing one skips
                                        // it, and a found one is not otherwise used.
                                        food.foodUnitRatioArray?.find { it.unitId.id == log.unit } ?: continue
                                    }
                                    // The food's own amount and unit are saved so the shared Food
                                    // in foods is left unchanged after this log is priced.
                                    val foodAmount = food.amount
                                    val foodUnit = food.primaryFoodUnit
                                    food.amount = log.amount
                                    log.unit?.let { food.primaryFoodUnit = it }
                                    val calories = calculator.calculateCalories(food).toDouble()
                                    food.amount = foodAmount
                                    food.primaryFoodUnit = foodUnit
                                    // Each line keeps the truncated value while mealCalories adds
                                    // the full Double, so two foods of 50.5 show as 50 and 50
                                    // under a meal total of 101.
                                    mealFoods.add(ShareFoodModel(food.name, calories.toInt()))
                                    mealCalories += calories
                                }
                            } else {
                                val calorie = log.calorie
                                if (calorie != null) {
                                    val intValue = calorie.toInt()
                                    mealCalories += intValue.toDouble()
                                    // Free-text logs without a title get an empty name; a log
                                    // whose calorie is null appears neither in the list nor in the
                                    // total.
                                    mealFoods.add(ShareFoodModel(log.title ?: "", intValue))
                                }
                            }
                        }
                        meals.add(DayMealAndFoodCalorieModel(meal.key, mealFoods, mealCalories.toInt()))
                    }
                    // As in kind 1, the day key is converted with toLong and throws if it is not
                    // numeric.
                    dailyMealsList.add(MealDayCalorieModel(day.key.toLong(), meals))
                }
                // Maybe.just always emits, so an empty map still yields an empty list for
                // mapMealList.
                return io.reactivex.Maybe.just(dailyMealsList as List<MealDayCalorieModel>).flatMap {
                    CallbackDispatcher(calculator).mapMealList(it)
                }
            }
            9 -> {
                // The server's answer replaces the local weight row; isSend is set on the response
                // before mapping so the inserted row carries it.
                val yes1 = this.target as PeriodicSyncData
                val weightLog = this.argument as WeightLogEntity
                val resWeight = o as ResponseAddWeightLog
                resWeight.weightLog.isSend = true
                // andThen starts the insert only after the delete completes; if the delete fails,
                // the insert never runs and the error reaches the subscriber.
                return yes1.repository.weightLogDao.delete(weightLog)
                    .andThen(yes1.repository.weightLogDao.insert(WeightLogToEntityMapper().reverseMap(resWeight.weightLog)).toSingle())
            }
            10 -> {
                val yes1 = this.target as PeriodicSyncData
                val comment = this.argument as Comment
                // toSingleDefault turns the delete's completion into a single true, while a delete
                // error still passes through.
                return yes1.repository.blogCommentDao.delete(comment).toSingleDefault(true)
            }
            11 -> {
                val yes1 = this.target as PeriodicSyncData
                val commentReply = this.argument as CommentReply
                // Same delete-then-true pattern as comments, for a reply row.
                return yes1.repository.blogCommentReplyDao.delete(commentReply).toSingleDefault(true)
            }
            12 -> {
                val registerUserParams = this.target as RegisterUserParams
                val syncData = this.argument as PeriodicSyncData
                // o is the advertising id emitted upstream; the cast to String rejects null.
                val advertisingId = o as String
                registerUserParams.advertisingId = advertisingId
                // A null from the preferences or from Metrix.getSessionId is stored as an empty
                // string, so neither id field is left null.
                registerUserParams.metrixUserId = syncData.bentoMainPreferences.getMetrixUserId("-") ?: ""
                registerUserParams.metrixSessionId = Metrix.getSessionId() ?: ""
                registerUserParams.appVersion = "88"
                val mSource = syncData.bentoMainPreferences.getAcquisitionSource("")
                // The acquisition source is only overwritten when a non-empty one is stored;
                // otherwise the params keep what they already held.
                if (!mSource.isNullOrEmpty()) {
                    registerUserParams.acquisitionSource = mSource
                }
                return if (registerUserParams.advertisingId != null) {
                    // The profile update carries the advertising and Metrix ids; its answer is not read.
                    syncData.userRepository.updateUserProfile(registerUserParams).map { ListenableWorker.Result.success() }
                } else {
                    io.reactivex.Single.just(ListenableWorker.Result.Success())
                }
            }
            13 -> {
                // Kinds 13 and 14 delete the given diet day or meal row and emit true once the
                // delete completes.
                val yes1 = this.target as PeriodicSyncData
                val dietDayLogEntity = this.argument as DietDayLogEntity
                return yes1.repository.dietDayLogDao.delete(dietDayLogEntity).toSingleDefault(true)
            }
            14 -> {
                val yes1 = this.target as PeriodicSyncData
                val mealLogEntity = this.argument as MealLogEntity
                return yes1.repository.dietMealLogDao.delete(mealLogEntity).toSingleDefault(true)
            }
            15 -> {
                val yes1 = this.target as PeriodicSyncData
                val response = this.argument as ResponseFoodLogs
                // Server food logs are mapped to database form and inserted; unlike the weight and
                // water kinds, no local row is deleted first.
                val insertFoodLogs = yes1.foodLogsRepository.insertFoodLogs(FoodLogToDbMapper().reverseMap(response.foodLogs)).toSingle()
                // The insert's own result is dropped; the stream emits true once it succeeds.
                return insertFoodLogs.map { true }
            }
            16 -> {
                val yes1 = this.target as PeriodicSyncData
                val response = this.argument as ResponseAddActivityLog
                // Same insert-then-true pattern as kind 15, for activity logs.
                val insertActivityLogs = yes1.exerciseRepository.insertActivityLogs(ActivityLogToDbMapper().reverseMap(response.activityLogs)).toSingle()
                return insertActivityLogs.map { true }
            }
            else -> {
                // The local water row is marked sent before it is deleted, and the server's row is
                // marked sent before it is mapped and inserted.
                val waterLog = this.target as IxlaLorInfo
                val yes1 = this.argument as PeriodicSyncData
                val resWater = o as ResponseAddWaterLog
                waterLog.isSend = true
                resWater.waterLog.isSend = true
                val deleteWaterLog = yes1.repository.waterLogDao.delete(waterLog)
                val waterLogEntity = WaterLogDataMapper().reverseMap(resWater.waterLog)
                // A fresh Jackson ObjectMapper serialises the entity on each call; if that throws,
                // apply throws JsonProcessingException and no chain is returned.
                Log.d("TAG", "addWaterLogLocal: ${ObjectMapper().writeValueAsString(waterLogEntity)}")
                // As with weight logs, the insert is chained after the delete, so a failed delete
                // stops the insert.
                return deleteWaterLog.andThen(yes1.repository.waterLogDao.insert(waterLogEntity).toSingle())
            }
        }
    }

    /**
     * Only the kind 3 constructor supplies a LinearLayoutManager target and a fragment argument,
     * which this method casts to.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val yes1 = this.target as LinearLayoutManager

        val target = this.argument as TribuneUserActivitiesFragment
        // The view counts as at its end when scrollY reaches the last child's height minus the
        // view's own height while moving down: a 3000-pixel child in a 1000-pixel view triggers
        // from scrollY 2000.
        if (v.getChildAt(v.childCount - 1) != null
            && scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY
        ) {
            val visibleItemCount: Int = yes1.childCount
            val totalItemCount: Int = yes1.itemCount
            val pastVisibleItems: Int = yes1.findFirstVisibleItemPosition()

            val progressBar = target.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)

            if (progressBar!!.visibility != View.VISIBLE)
                // The list must also show its last item: first visible 25 plus 5 visible covers 30
                // items.
                if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                    // More is requested only while the server's total exceeds the rows already in
                    // the adapter.
                    if (target.totalCount!! > target.adapter?.itemCount!!) {
                        // Integer division by the page size of 30: 60 loaded rows give page 2.
                        val page = target.adapter?.itemCount!! / 30
                        val progressBar = target.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)

                        if (progressBar!!.visibility != View.VISIBLE) {
                            // Once the bar is visible, the checks above let further scroll events
                            // pass until it is hidden again.
                            target.loadingMore = true
                            (target.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore))?.visibility =
                                View.VISIBLE
                            // The request is sent only when getToken returns a non-null token.
                            val token = SecurePreferences.getInstance(target.requireContext())
                                .getToken("null")
                            token?.let {

                                (target.presenter as TribuneUserActivityLogPresenter).loadActivityLogs(
                                    token,
                                    page,
                                    30
                                )
                            }

                        }
                    }
                }
        }
    }

    /**
     * Kind 3 matches no branch in apply, so this instance is meant for onScrollChange.
     */
    constructor(target: LinearLayoutManager, argument: TribuneUserActivitiesFragment) {
        this.kind = 3
        this.target = target
        this.argument = argument
    }

    /**
     * This constructor and the one at the end differ only in the calculator type, which chooses
     * apply's kind 1 or kind 2.
     */
    constructor(target: FoodCalorieCalculator, argument: List<Food>) {
        this.kind = 1
        this.target = target
        this.argument = argument
    }

    /**
     * Kind 0 is the pairing onDateSet casts to.
     */
    constructor(target: BeforeAfterFragment, argument: String) {
        this.kind = 0
        this.target = target
        this.argument = argument
    }

    /**
     * Kind 12 takes the params as target and the sync data as argument, the reverse of the
     * PeriodicSyncData overloads below.
     */
    constructor(target: RegisterUserParams, argument: PeriodicSyncData) {
        this.kind = 12
        this.target = target
        this.argument = argument
    }

    /**
     * Among the PeriodicSyncData overloads, the argument's type alone picks the sync step in
     * apply.
     */
    constructor(target: PeriodicSyncData, argument: Comment) {
        this.kind = 10
        this.target = target
        this.argument = argument
    }

    constructor(target: PeriodicSyncData, argument: CommentReply) {
        this.kind = 11
        this.target = target
        this.argument = argument
    }

    constructor(target: PeriodicSyncData, argument: ResponseAddActivityLog) {
        this.kind = 16
        this.target = target
        this.argument = argument
    }

    constructor(target: PeriodicSyncData, argument: ResponseFoodLogs) {
        this.kind = 15
        this.target = target
        this.argument = argument
    }

    constructor(target: PeriodicSyncData, argument: WeightLogEntity) {
        this.kind = 9
        this.target = target
        this.argument = argument
    }

    constructor(target: PeriodicSyncData, argument: DietDayLogEntity) {
        this.kind = 13
        this.target = target
        this.argument = argument
    }

    constructor(target: PeriodicSyncData, argument: MealLogEntity) {
        this.kind = 14
        this.target = target
        this.argument = argument
    }

    /**
     * Kind 17 has no branch of its own and reaches apply's final water-log branch.
     */
    constructor(target: IxlaLorInfo, argument: PeriodicSyncData) {
        this.kind = 17
        this.target = target
        this.argument = argument
    }

    constructor(target: CaloriesFoodCalorieCalculator, argument: List<Food>) {
        this.kind = 2
        this.target = target
        this.argument = argument
    }
}
