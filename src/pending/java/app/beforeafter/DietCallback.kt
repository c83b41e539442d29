package app.beforeafter

import activitymapper.ActivityLogToDbMapper
import activitysync.ActivityLogSyncFunctions
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ListenableWorker
import calc.FoodCalorieCalculator
import calorieresult.CalorieResultFunction
import calorieresult.ResultSources
import app.calorie.model.DayCalorieModel
import app.calorie.model.DayVelneNexModel
import calories.FoodCalorieCalculator as CaloriesFoodCalorieCalculator
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import datepicker.DateSetCallback
import app.model.diet.DietDayLogEntity
import app.model.diet.MealLogEntity
import dietfoods.DietFoodsFunction
import dietmapper.DietToDbMapper
import diet.mapper2.FastingDietMapper
import diet.usecase.CancelDietUseCase
import diet.usecase.ChangeFastingTimeUseCase
import diet.usecase.GetDietsUseCase
import diet.usecase.SaveDietFoodsUseCase
import diet.usecase.SaveStep
import foodlogmapper.FoodLogToDbMapper
import foodunit.FoodUnitResolver
import ir.norrenix.diet.R
import ir.norrenix.diet.database.entities.blog.Comment
import ir.norrenix.diet.database.entities.blog.CommentReply
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.dorravo.Metrix
import java.util.Calendar
import app.diet.calorie.DailyMeals
import app.diet.calorie.FoodEntry
import app.diet.calorie.MealWithFoods
import app.blog.prefs.SecurePreferences
import diet.recent.AddRecentMealUseCase
import app.recent.packages.RecentlyPackageMealItemEntity
import rxfunctions.FoodLogSyncFunctions
import rxfunctions.RecentMealFunctions
import rxfunctions.SaveDietFunctions
import syncfunctions.PeriodicSyncFunction
import app.tribune.useractivity.TribuneUserActivityLogPresenter
import app.water.dao.IxlaLorInfo
import waterlog.mapper.WaterLogDataMapper
import app.weight3.WeightLogEntity
import weightlog.mapper.WeightLogToEntityMapper

// One callback object for several screens and sync steps; `kind` selects which behaviour runs.
class DietCallback : DateSetCallback, io.reactivex.functions.Function<Any, Any>, NestedScrollView.OnScrollChangeListener {
    /**
     * The kind is fixed by whichever constructor ran. Every branch casts target and argument back
     * to the types that constructor accepted, so a branch must stay paired with its constructor.
     */
    private val kind: Int
    private val target: Any
    private val argument: Any

    /**
     * This assumes the kind-0 constructor. An argument of "after" updates afterDate, and any other
     * string updates beforeDate.
     */
    override fun onDateSelected(
        id: Int,
        calendar: Calendar?,
        day: Int,
        month: Int,
        year: Int
    ) {
        (target as BeforeAfterFragment).apply {
            imageProcessor?.setDate(year, month, day)
            if ("after" == (argument as String)) {
                // The !! throws if imageProcessor is null, even though setDate above was skipped
                // safely in that case.
                beforeAfterViewModel.afterDate.setValue(imageProcessor!!.toMillis())
            } else {
                beforeAfterViewModel.beforeDate.setValue(imageProcessor!!.toMillis())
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
        when (kind) {
            1 -> {
                val yes1 = this.target as FoodCalorieCalculator
                val foodInfo = this.argument as List<Food>
                val calorieConsumption = o as Map<String, List<FoodLog>>
                val calorieConsumptionResultDTOList = ArrayList<DayCalorieModel>()
                for (item in calorieConsumption.entries) {
                    val mealTotalCalorieConsumptionList = ArrayList<DayVelneNexModel>()
                    val foodNotInLog = ArrayList<DayVelneNexModel>()
                    // These are zero placeholders, one per meal key, so a day still reports meals
                    // that have no logs. In the result, logged meals come first in first-seen
                    // order, followed by the unlogged ones in this list's order.
                    foodNotInLog.add(DayVelneNexModel("breakfast", 0))
                    foodNotInLog.add(DayVelneNexModel("snack1", 0))
                    foodNotInLog.add(DayVelneNexModel("snack2", 0))
                    foodNotInLog.add(DayVelneNexModel("snack3", 0))
                    foodNotInLog.add(DayVelneNexModel("dinner", 0))
                    foodNotInLog.add(DayVelneNexModel("lunch", 0))
                    val ad = item.value.groupBy { it.meal }
                    for (item2 in ad.entries) {
                        var mealTotalCalorieConsumption = 0.0
                        for (item3 in item2.value) {
                            if (item3.food != null) {
                                // If foodInfo holds several entries with the same id, findLast
                                // picks the last one. A log whose food id is absent is skipped.
                                val selectedFood = foodInfo.findLast { it.id == item3.food }
                                selectedFood ?: continue
                                if (selectedFood.user != null && item3.unit != null && item3.unit != "5e1c595d883a966e03fb4530") {
                                    val foodUnitRatioArray = selectedFood.foodUnitRatioArray?.find { it.unitId.id == item3.unit }
                                    foodUnitRatioArray ?: continue
                                    val unit = FoodUnitResolver.resolvePrimaryFoodUnit(item3, selectedFood)
                                    // This overwrites primaryFoodUnit on the Food object itself,
                                    // so a later log of the same food starts from the unit left by
                                    // this one. When the resolver returns null, the previous unit
                                    // stays and the calculation uses it.
                                    unit?.let { selectedFood.primaryFoodUnit = it }
                                    mealTotalCalorieConsumption += yes1.calculateCalories(selectedFood).toDouble()
                                } else {
                                    val unit = FoodUnitResolver.resolvePrimaryFoodUnit(item3, selectedFood)
                                    unit?.let { selectedFood.primaryFoodUnit = it }
                                    mealTotalCalorieConsumption += yes1.calculateCalories(selectedFood).toDouble()
                                }
                            } else {
                                mealTotalCalorieConsumption += (item3.calorie ?: continue).toInt()
                            }
                        }
                        foodNotInLog.remove(DayVelneNexModel(item2.key, 0))
                        mealTotalCalorieConsumptionList.add(
                            DayVelneNexModel(
                                item2.key,
                                mealTotalCalorieConsumption.toInt()
                            )
                        )
                    }

                    mealTotalCalorieConsumptionList.addAll(foodNotInLog)
                    // The day key is a String parsed with toLong, so a non-numeric key throws
                    // NumberFormatException.
                    calorieConsumptionResultDTOList.add(DayCalorieModel(item.key.toLong(), mealTotalCalorieConsumptionList))
                }
                return ResultSources.just(calorieConsumptionResultDTOList, "just(result)").flatMap(
                    CalorieResultFunction(yes1)
                )
            }
            2 -> {
                val calculator = this.target as CaloriesFoodCalorieCalculator
                val foods = this.argument as List<Food>
                val logsByDay = o as Map<String, List<FoodLog>>
                val dailyMealsList = ArrayList<DailyMeals>()
                for (day in logsByDay.entries) {
                    val meals = ArrayList<MealWithFoods>()
                    val logsByMeal = day.value.groupBy { it.meal }
                    for (meal in logsByMeal.entries) {
                        val mealFoods = ArrayList<FoodEntry>()
                        var mealCalories = 0.0
                        for (log in meal.value) {
                            if (log.food != null) {
                                val food = foods.findLast { it.id == log.food }
                                // Unlike kind 1, no zero placeholders are added here, so only
                                // meals with logs appear. Unknown food ids are skipped.
                                if (food != null) {
                                    if (food.user != null && log.unit != null && log.unit != "5e1c595d883a966e03fb4530") {
                                        // If the unit has no ratio entry, continue skips only this
                                        // log.
                                        food.foodUnitRatioArray?.find { it.unitId.id == log.unit } ?: continue
                                    }
                                    val unit = FoodUnitResolver.resolvePrimaryFoodUnit(log, food)
                                    unit?.let { food.primaryFoodUnit = it }
                                    val calories = calculator.calculateCalories(food).toDouble()
                                    // Each food's calories are truncated on their own, but the
                                    // meal total sums the unrounded values. For example, 100.6 +
                                    // 100.6 gives entries of 100 and 100 but a meal total of 201.
                                    mealFoods.add(FoodEntry(food.name, calories.toInt()))
                                    mealCalories += calories
                                }
                            } else {
                                val calorie = log.calorie
                                if (calorie != null) {
                                    val intValue = calorie.toInt()
                                    mealCalories += intValue.toDouble()
                                    // A manual log without a title gets an empty name but still
                                    // counts its calories.
                                    mealFoods.add(FoodEntry(log.title ?: "", intValue))
                                }
                            }
                        }
                        meals.add(MealWithFoods(meal.key, mealFoods, mealCalories.toInt()))
                    }
                    dailyMealsList.add(DailyMeals(day.key.toLong(), meals))
                }
                return ResultSources.just(dailyMealsList, "just(result)").flatMap(
                    CalorieResultFunction(calculator)
                )
            }
            4 -> {
                val yes1 = this.target as CancelDietUseCase
                val diet = this.argument as Data
                val response = o as BaseResponse
                // The local plan is removed using the same diet data the cancel request carried.
                return yes1.dietRepository.deleteDietPlan(DietToDbMapper().reverseMap(diet)).toSingleDefault(response)
            }
            5 -> {
                val yes1 = this.target as ChangeFastingTimeUseCase
                val fastingDiet = this.argument as FastingDiet
                val response = o as BaseResponse
                // The mapped fasting diet is written locally, and the server response is passed on
                // as the result.
                return yes1.dietRepository.insertMealFood(FastingDietMapper().map(fastingDiet)).toSingleDefault(response)
            }
            6 -> {
                val yes1 = this.target as GetDietsUseCase.GetDietsParams
                val getDietsUseCase = this.argument as GetDietsUseCase
                val diet = o as ResponseGetDiets
                if (diet.diets.isNullOrEmpty()) {
                    // With no diets, the result pairs a null diet with an empty food list.
                    return io.reactivex.Single.just(Pair(null, ArrayList<Food>()))
                }
                // Only the last diet's foods are considered. Duplicate ids are removed before the
                // local ones are subtracted.
                val foodIds = diet.diets.last().days.flatMap { it.meals }.flatMap { it.foods }.map { it.food }
                val missingFoods = HashSet<String>()
                val localFoods = HashSet<String>()
                missingFoods.addAll(foodIds.distinct())
                if (!yes1.localFoodIds.isNullOrEmpty()) {
                    localFoods.addAll(yes1.localFoodIds)
                    missingFoods.removeAll(localFoods)
                }
                return if (missingFoods.isNotEmpty()) {
                    // Missing ids are requested in batches of at most 100. For example, 250 ids go
                    // out as 100, 100 and 50.
                    val foundFoods = io.reactivex.Observable.f(missingFoods.chunked(100)).e(DietFoodsFunction(getDietsUseCase)).n()
                    foundFoods.flatMap(DietFoodsFunction(diet))
                } else {
                    // When every needed food is already local, nothing is fetched and the food
                    // list is empty.
                    io.reactivex.Single.just(Pair(diet.diets.last(), ArrayList<Food>()))
                }
            }
            7 -> {
                val yes1 = this.target as SaveDietFoodsUseCase
                val requestSaveDiet = this.argument as SaveDietFoodsUseCase.SaveParams
                val deleteDiet = yes1.dietRepository.deleteDietPlan(DietToDbMapper().reverseMap(requestSaveDiet.diet))
                val data = mutableListOf(requestSaveDiet.diet)
                val diets = DietToDbMapper().reverseMap(data)
                // The save uses a one-element list holding requestSaveDiet.diet, which is the same
                // diet the delete above was built from.
                val saveDiet = yes1.dietRepository.saveDiet(diets).flatMap(SaveStep(data, yes1, 2))
                return le.c_2(saveDiet, deleteDiet).flatMap(SaveDietFunctions.RESULT)
            }
            8 -> {
                val params = this.target as AddRecentMealUseCase.Params
                val addRecentMealUseCase = this.argument as AddRecentMealUseCase
                val items = ArrayList<RecentlyPackageMealItemEntity>()
                for (food in params.foodPackage.foods) {
                    items.add(
                        RecentlyPackageMealItemEntity(
                            packageId = params.foodPackage.id,
                            foodId = food.foodId.id,
                            amount = food.foodId.amount!!
                        )
                    )
                }
                return addRecentMealUseCase.repository.insertPackageFoods(items).flatMap(RecentMealFunctions.RESULT)
            }
            9 -> {
                val yes1 = this.target as PeriodicSyncData
                val weightLog = this.argument as WeightLogEntity
                val resWeight = o as ResponseAddWeightLog
                // The server copy is flagged as sent before mapping, so the row inserted below
                // carries the flag.
                resWeight.weightLog.isSend = true
                // The local row is deleted and replaced by the server's version of the same weight
                // log.
                return yes1.repository.weightLogDao.delete(weightLog)
                    .c(yes1.repository.weightLogDao.insert(WeightLogToEntityMapper().reverseMap(resWeight.weightLog)).m())
            }
            10 -> {
                val yes1 = this.target as PeriodicSyncData
                val comment = this.argument as Comment
                return yes1.repository.blogCommentDao.delete(comment).toSingleDefault(true)
            }
            11 -> {
                val yes1 = this.target as PeriodicSyncData
                val commentReply = this.argument as CommentReply
                return yes1.repository.blogCommentReplyDao.delete(commentReply).toSingleDefault(true)
            }
            12 -> {
                val registerUserParams = this.target as RegisterUserParams
                val syncData = this.argument as PeriodicSyncData
                val advertisingId = o as String
                registerUserParams.advertisingId = advertisingId
                // A missing Metrix value becomes an empty string rather than null.
                registerUserParams.metrixUserId = syncData.mainPreferences.getMetrixUserId("-") ?: ""
                registerUserParams.metrixSessionId = Metrix.getSessionId() ?: ""
                registerUserParams.appVersion = "88"
                val mSource = syncData.mainPreferences.getAcquisitionSource("")
                // The acquisition source is set only when one is stored. Otherwise the field keeps
                // whatever the params already held.
                if (!mSource.isNullOrEmpty()) {
                    registerUserParams.acquisitionSource = mSource
                }
                return if (registerUserParams.advertisingId != null) {
                    syncData.userRepository.registerUser(registerUserParams).flatMap(PeriodicSyncFunction(syncData, 14))
                } else {
                    io.reactivex.Single.just(ListenableWorker.Result.Success())
                }
            }
            13 -> {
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
                // The server's food logs are mapped to database rows before insertion. The
                // argument holds the response, not o.
                val insertFoodLogs = yes1.foodLogsRepository.insertFoodLogs(FoodLogToDbMapper().reverseMap(response.foodLogs)).m()
                return insertFoodLogs.map(FoodLogSyncFunctions.RESULT)
            }
            16 -> {
                val yes1 = this.target as PeriodicSyncData
                val response = this.argument as ResponseAddActivityLog
                // Activity logs from the server response are mapped and inserted the same way as
                // food logs in kind 15.
                val insertActivityLogs = yes1.exerciseRepository.insertActivityLogs(ActivityLogToDbMapper().reverseMap(response.activityLogs)).m()
                return insertActivityLogs.map(ActivityLogSyncFunctions.RESULT)
            }
            else -> {
                val waterLog = this.target as IxlaLorInfo
                val yes1 = this.argument as PeriodicSyncData
                val resWater = o as ResponseAddWaterLog
                // Both the local row being deleted and the server copy being stored are flagged as
                // sent.
                waterLog.isSend = true
                resWater.waterLog.isSend = true
                val deleteWaterLog = yes1.repository.waterLogDao.delete(waterLog)
                val waterLogEntity = WaterLogDataMapper().reverseMap(resWater.waterLog)
                // This serialises the whole entity on every call. writeValueAsString can throw
                // JsonProcessingException, which is why apply declares it.
                Log.d("TAG", "addWaterLogLocal: ${ObjectMapper().writeValueAsString(waterLogEntity)}")
                return deleteWaterLog.c(yes1.repository.waterLogDao.insert(waterLogEntity).m())
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val yes1 = this.target as LinearLayoutManager

        val target = this.argument as TribuneUserActivitiesFragment
        // This triggers only when the last child's bottom has been reached (scrollY at least child
        // height minus viewport height) and the view is scrolling down.
        if (v.getChildAt(v.childCount - 1) != null
            && scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY
        ) {
            val visibleItemCount: Int = yes1.x()
            val totalItemCount: Int = yes1.I()
            val pastVisibleItems: Int = yes1.W0()

            val progressBar = target.findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?

            if (progressBar!!.visibility != View.VISIBLE)
                if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                    // More pages are requested only while the server's totalCount exceeds the
                    // items already in the adapter.
                    if (target.totalCount!! > target.adapter?.itemCount!!) {
                        // Pages hold 30 items and the page index is itemCount / 30. For example,
                        // 60 loaded items request page 2.
                        val page = target.adapter?.itemCount!! / 30
                        val progressBar = target.findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?

                        if (progressBar!!.visibility != View.VISIBLE) {
                            // loadingMore and the visible progress bar are set before the request,
                            // so the next scroll event sees a load in progress.
                            target.loadingMore = true
                            (target.findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)?.visibility =
                                View.VISIBLE
                            // The token defaults to the string "null". The presenter is called
                            // only when getToken returns a non-null value.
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
     * Each constructor pairs one target and argument type with one kind. The listener, date and
     * apply paths each read only the kinds built for them.
     */
    constructor(target: LinearLayoutManager, argument: TribuneUserActivitiesFragment) {
        this.kind = 3
        this.target = target
        this.argument = argument
    }

    constructor(target: FoodCalorieCalculator, argument: List<Food>) {
        this.kind = 1
        this.target = target
        this.argument = argument
    }

    constructor(target: BeforeAfterFragment, argument: String) {
        this.kind = 0
        this.target = target
        this.argument = argument
    }

    constructor(target: RegisterUserParams, argument: PeriodicSyncData) {
        this.kind = 12
        this.target = target
        this.argument = argument
    }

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

    constructor(target: CancelDietUseCase, argument: Data) {
        this.kind = 4
        this.target = target
        this.argument = argument
    }

    constructor(target: ChangeFastingTimeUseCase, argument: FastingDiet) {
        this.kind = 5
        this.target = target
        this.argument = argument
    }

    constructor(target: GetDietsUseCase.GetDietsParams, argument: GetDietsUseCase) {
        this.kind = 6
        this.target = target
        this.argument = argument
    }

    constructor(target: SaveDietFoodsUseCase, argument: SaveDietFoodsUseCase.SaveParams) {
        this.kind = 7
        this.target = target
        this.argument = argument
    }

    constructor(target: AddRecentMealUseCase.Params, argument: AddRecentMealUseCase) {
        this.kind = 8
        this.target = target
        this.argument = argument
    }
}
