/*
 * Repository behind the diet setup and generation screens. It links remote services, local storage
 * use cases and mappers. Reads turn stored entities into network or view models with a new
 * mapper's reverseMap. Writes turn network models into database entities and pass them to a saver.
 * Most remote calls are passed straight through, but diet foods are fetched in batches and merged.
 * The diet overview is kept in the shared DorlaVikDefaults field rather than in storage, so
 * getDietOverview returns only what insertDietOverview has put there in the same process.
 */
package diet.api

import activitylevels.GetActivityLevelsCountEntity
import activitylevels.GetActivityLevelsEntity
import activitylevels.SaveActivityLevelsEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.food.mapper.DietFoodToDbMapper
import dietgeneration.DeleteOverView
import app.network.diet.DietGenerationApi
import diet.mapper2.DietDataMapper
import diet.mapper2.DietDayToDbMapper
import diet.mapper2.DietFoodMealToDbMapper
import diet.mapper2.DietMealRatioToDbMapper
import diet.mapper2.DietMealToDbMapper
import diet.mapper2.DietToDbMapper
import dietstartday.GetDietStartDayEntity
import food.api.DietFoodsService
import dietstorage.DietSaver
import dietstorage.FoodSaver
import diettypes.GetDietTypes
import app.diet.difficulty.DifficultyService
import app.diet.disease.DiseaseApi
import diseases.GetDiseasesCountEntity
import diseases.GetDiseasesEntity
import diseases.SaveDiseasesEntity
import app.database.foodfact.DietFoodFactToDbMapper
import app.data.foodunitratio.DietJalroLorToDbMapper
import app.data.unit.FoodUnitToDbMapper
import dorlaVik.DorlaVikDefaults
import diet.mapper.DiseaseMapper
import diet.mapper.HatedFoodMapper
import hatedfoods.GetHatedFoodsCountEntity
import hatedfoods.GetHatedFoodsEntity
import app.kitchen.api.HatedFoodsService
import hatedfoods.SaveHatedFoodsEntity
import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.ActivityLevelToViewModelMapper
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.DiseaseToViewModelMapper
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.HatedFoodsToViewModelMapper
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.TargetToTargetViewModelMapper
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatioType
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import localdiets.GetLocalDiets
import localdiets.UpdateDietLocal
import targets.GetTargetsCountEntity
import targets.GetTargetsEntity
import targets.SaveTargetsEntity
import weightlog.usecase.WeightLogApi2
import weightlog.AddWeightLogLocal
import weightlog.usecase.GetWeightLogLocal
import weightlog.UpdateWeightLogLocal
import weightlog.usecase.WeightLogUpdateApi
import weightlog.mapper.WeightLogFromEntityMapper
import weightlog.mapper.WeightLogToEntityMapper

/**
 * Implements DietRepository. Almost every collaborator is injected, while mappers are created
 * inline on each call. Each method returns the Rx type of the collaborator it delegates to, so
 * nothing runs until a caller subscribes.
 */
class DorlaVikRepositoryImpl(
    private val getTargetsEntity: GetTargetsEntity,
    private val saveTargetsEntity: SaveTargetsEntity,
    private val getTargetsCountEntity: GetTargetsCountEntity,
    private val getActivityLevelsCountEntity: GetActivityLevelsCountEntity,
    private val saveActivityLevelsEntity: SaveActivityLevelsEntity,
    private val getActivityLevelsEntity: GetActivityLevelsEntity,
    private val getDiseasesCountEntity: GetDiseasesCountEntity,
    private val saveDiseasesEntity: SaveDiseasesEntity,
    private val getDiseasesEntity: GetDiseasesEntity,
    private val getHatedFoodsCountEntity: GetHatedFoodsCountEntity,
    private val saveHatedFoodsEntity: SaveHatedFoodsEntity,
    private val getHatedFoodsEntity: GetHatedFoodsEntity,
    getDietStartDayEntity: GetDietStartDayEntity,
    private val getDiseasesFromServer: DiseaseApi,
    private val getHatedFoodsFromServer: HatedFoodsService,
    private val getDifficulties: DifficultyService,
    private val dorlaVik: DietGenerationApi,
    private val saveDiet: DietSaver,
    private val dietFoods: DietFoodsService,
    private val saveFoods: FoodSaver,
    private val getLocalDiets: GetLocalDiets,
    deleteOverView: DeleteOverView,
    updateDietLocal: UpdateDietLocal,
    private val getWeightLogLocal: GetWeightLogLocal,
    private val addWeightLogLocal: AddWeightLogLocal,
    private val updateWeightLogLocal: UpdateWeightLogLocal,
    private val getDietTypes: GetDietTypes,
    private val addWeightLog: WeightLogApi2,
    private val updateWeightLog: WeightLogUpdateApi
) : DietRepository {
    // Maps every stored target to a TargetViewModel. A new mapper is made for each element, and an
    // empty stored list gives an empty list.
    override fun getTargets(): Maybe<List<TargetViewModel>> = getTargetsEntity.getTargets().map {
        it.map { TargetToTargetViewModelMapper().reverseMap(it) }
    }

    // The value comes from getTargetsCountEntity.target(), the count of stored targets.
    override fun getFoodCount(): Maybe<Int> = getTargetsCountEntity.target()

    // The value comes from getActivityLevelsCountEntity.activityLevel(), so this reports the
    // stored activity-level count.
    override fun getWeightLogCount(): Maybe<Int> = getActivityLevelsCountEntity.activityLevel()

    // Every call sends the same constant argument to the disease search, so repeated calls make
    // the same request.
    override fun observeDiseases(): Single<List<Disease>> =
        getDiseasesFromServer.searchDiseases("2010-03-25T07:35:48.193Z")

    // Count of locally stored diseases. Callers can compare it with zero to decide whether to
    // fetch from the server.
    override fun getDiseaseCount(): Maybe<Int> = getDiseasesCountEntity.disease()

    // mapNotNull drops any item the mapper turns into null, so fewer entities than were passed in
    // may reach the saver.
    override fun insertHatedFoods(hatedFoods: List<HatedFoods>): Maybe<List<Long>> =
        saveHatedFoodsEntity.insertHatedFoods(hatedFoods.mapNotNull { HatedFoodMapper().reverseMap(it) })

    // Same filtering as insertHatedFoods. Diseases that map to null are skipped silently rather
    // than failing the insert.
    override fun insertDiseases(diseases: List<Disease>): Maybe<List<Long>> =
        saveDiseasesEntity.insertDiseases(diseases.mapNotNull { DiseaseMapper().reverseMap(it) })

    // Converts stored disease entities back into network Disease models for the caller.
    override fun getDiseases(): Maybe<List<Disease>> = getDiseasesEntity.getDiseases().map {
        it.map { DiseaseToViewModelMapper().reverseMap(it) }
    }

    override fun getHatedFoodCount(): Maybe<Int> = getHatedFoodsCountEntity.hatedFoods()

    override fun fetchHatedFoods(): Single<List<HatedFoods>> =
        getHatedFoodsFromServer.fetchHatedFoods("2010-03-25T07:35:48.193Z")

    override fun fetchDietFoods(params: DietFoodsParams): Single<ResponseDietFoods> {
        // Requests the foods in chunks of 100 ids and merges the responses into one.
        val foodsSingle = Observable.fromIterable(params.foodIds.chunked(100))
            .concatMapSingle { dietFoods.fetchDietFoods(DietFoodsParams(it)) }
            .toList()
        // Flattens the chunk responses in chunk order. For example, 250 ids make chunks of 100,
        // 100 and 50. concatMapSingle sends these three requests one after another, and their food
        // lists are joined into one response. An empty id list sends no request and yields a
        // response with no foods. If any chunk fails, the whole Single fails.
        return foodsSingle.map {
            ResponseDietFoods(it.flatMap { response -> response.foods })
        }
    }

    // The !! throws if the mapper returns null. Inside map, that throw ends the Maybe with an
    // error instead of skipping the item.
    override fun getHatedFoods(): Maybe<List<HatedFoods>> = getHatedFoodsEntity.getHatedFoods().map {
        it.map { HatedFoodsToViewModelMapper().reverseMap(it)!! }
    }

    // Reads one local weight log by id and converts it to the network WeightLog model. If the id
    // is absent, the Maybe's result is decided by getWeightLogLocal.
    override fun getWeightLog(id: Long): Maybe<WeightLog> = getWeightLogLocal.getWeightLog(id).map {
        WeightLogFromEntityMapper().reverseMap(it)
    }

    // Sends the new weight and its loggedAt time to the remote API only. Storing it locally is a
    // separate call to insertWeightLog.
    override fun addWeightLog(
        weight: Float,
        loggedAt: Long,
    ): Single<ResponseAddWeightLog> = addWeightLog.addWeightLog(weight, loggedAt)

    // Public but not an override, so it is reachable only through this concrete class. It updates
    // the remote log by its string id.
    fun updateWeightLog(
        id: String,
        value: Float,
    ): Single<BaseResponse> = updateWeightLog.updateWeightLog(id, value)

    // Converts the model to an entity and inserts it locally. The emitted Long comes from
    // addWeightLogLocal.
    override fun insertWeightLog(weightLog: WeightLog): Maybe<Long> =
        addWeightLogLocal.insertWeightLog(WeightLogToEntityMapper().reverseMap(weightLog))

    // Local counterpart of updateWeightLog. It completes without a value, so callers cannot read a
    // row id from it.
    fun updateLocalWeightLog(weightLog: WeightLog): Completable =
        updateWeightLogLocal.update(WeightLogToEntityMapper().reverseMap(weightLog))

    // Pass-through to the difficulty service with the caller's params unchanged.
    override fun fetchDifficulty(params: DifficultyParams): Single<DifficultyResponse> =
        getDifficulties.fetchDifficulty(params)

    // Like getHatedFoods, a null from the mapper throws through !! and turns the whole Maybe into
    // an error.
    override fun getActivityLevels(): Maybe<List<ActivityLevelViewModel>> {
        return getActivityLevelsEntity.getAll().map {
            it.map { ActivityLevelToViewModelMapper().reverseMap(it)!! }
        }
    }

    // Generates a custom diet remotely from the given params. Nothing is stored here, because the
    // response is saved later through the insert methods.
    override fun dorlaVik(dorlaVikParams: DorlaVikParams): Single<ResponseDorlaVik> =
        dorlaVik.dorlaVik(dorlaVikParams)

    // Same remote service as dorlaVik, but uses the predefined-diet endpoint and params type.
    override fun generatePreDefinedDiet(dorlaVikParams: GeneratePreDefinedDietParams): Single<ResponseDorlaVik> =
        dorlaVik.generatePreDefinedDiet(dorlaVikParams)

    // Passes the current wall-clock time in milliseconds to getLastDiet, so the diet returned can
    // depend on when this is called.
    override fun getDietData(): Maybe<Data> {
        return getLocalDiets.getLastDiet(System.currentTimeMillis()).map { DietDataMapper().reverseMap(it) }
    }

    // Emits the shared overview if one is set; a null field yields an empty Maybe rather than an
    // error.
    override fun getDietOverview(): Maybe<DorlaVikOverviewViewModel> {
        return DorlaVikDefaults.overviewViewModel?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun insertDietOverview(dietOverview: DorlaVikOverviewViewModel): Maybe<Long> {
        // The overview lives only in the shared DorlaVikDefaults field and is not written to
        // the database here. The returned 0L is a constant, not a row id.
        DorlaVikDefaults.overviewViewModel = dietOverview
        return Maybe.just(0L)
    }


    // Inserts five targets with fixed ids 1 to 5. Each has an empty list in its constructor, and
    // its pageOrders list is set afterwards in apply. The lists differ: the second has no 9, the
    // fourth starts at 2, and the fifth starts at 3.
    override fun insertDefaultTargets(): Maybe<List<Long>> {
        return saveTargetsEntity.insertTargets(
            arrayListOf(
                TargetEntity(1, "لاغری", "\uD83E\uDD66", "weightLoss", ArrayList()).apply {
                    pageOrders = arrayListOf(4, 5, 6, 7, 8, 9, 10)
                },
                TargetEntity(2, "تثبیت", "\uD83C\uDF57", "weightFix", ArrayList()).apply {
                    pageOrders = arrayListOf(4, 5, 6, 7, 8, 10)
                },
                TargetEntity(3, "چاقی", "\uD83E\uDDC1", "weightGain", ArrayList()).apply {
                    pageOrders = arrayListOf(4, 5, 6, 7, 8, 9, 10)
                },
                TargetEntity(4, "بارداری", "\uD83E\uDD30\uD83C\uDFFB", "pregnancy", ArrayList()).apply {
                    pageOrders = arrayListOf(2, 4, 5, 6, 7, 8, 10)
                },
                TargetEntity(5, "شیردهی", "\uD83E\uDD31\uD83C\uDFFB", "breastfeeding", ArrayList()).apply {
                    pageOrders = arrayListOf(3, 4, 5, 6, 7, 8, 10)
                }
            )
        )
    }

    // Inserts five activity levels, each built with 0 as its first argument. Each has a label, two
    // emoji strings, a description and a key, running from sedentary through light, moderate and
    // active to extreme.
    override fun insertDefaultActivityLevels(): Maybe<List<Long>> {

        return saveActivityLevelsEntity.insertActivityLevels(
            arrayListOf(
                ActivityLevel(
                    0,
                    "خیلی کم",
                    "\uD83D\uDC69\uD83C\uDFFB\u200D\uD83D\uDCBB",
                    "\uD83D\uDC68\uD83C\uDFFB\u200D\uD83D\uDCBB",
                    "بدون تحرک (ناتوان حرکتی)",
                    "sedentary",
                ),
                ActivityLevel(
                    0,
                    "کم",
                    "\uD83D\uDEB6\uD83C\uDFFB\u200D\u2640\uFE0F",
                    "\uD83D\uDEB6\uD83C\uDFFB\u200D\u2642\uFE0F\uFE0F",
                    "فعالیت کم روزمره (کارمند یا خانه دار)",
                    "light",
                ),
                ActivityLevel(
                    0,
                    "متوسط",
                    "\uD83C\uDFC3\uD83C\uDFFB\u200D\u2640\uFE0F",
                    "\uD83E\uDDD8\uD83C\uDFFB\u200D\u2642\uFE0F\uFE0F",
                    "روزانه یک ساعت ورزش سبک (پیاده روی)",
                    "moderate",
                ),
                ActivityLevel(
                    0,
                    "زیاد",
                    "\uD83E\uDDD8\uD83C\uDFFB\u200D\u2640\uFE0F",
                    "\uD83C\uDFC3\uD83C\uDFFB\u200D\u2642\uFE0F\uFE0F",
                    "روزانه دو ساعت ورزش سنگین (شنا)",
                    "active",
                ),
                ActivityLevel(
                    0,
                    "خیلی زیاد",
                    "\uD83C\uDFCB\uD83C\uDFFB\u200D\u2640\uFE0F",
                    "\uD83C\uDFCB\uD83C\uDFFB\u200D\u2642\uFE0F",
                    "هر روز ورزش حرفه ای (فوتبال)",
                    "extreme",
                ),
            )
        )
    }

    // Sets dietId on every Day passed in, before mapping, so each mapped row carries it. The
    // caller's Day objects are changed in place, and map is used only for that side effect.
    override fun insertDays(days: List<Day>, dietId: String): Maybe<List<Long>> {
        days.map {
            it.dietId = dietId
        }
        return saveDiet.saveDays(DietDayToDbMapper().reverseMap(days))

    }

    // Flattens the meal ratios of all types into one list, stamping each ratio with dietId and its
    // parent's type. For example, types with 2 and 3 ratios give five rows, and the ratio objects
    // are changed in place.
    override fun insertMealRatioTypes(mealRatioTypes: List<DietMealRatioType>, dietId: String): Maybe<List<Long>> {
        val listMealRatio = arrayListOf<DietMealRatio>()
        mealRatioTypes.forEach { meal ->
            meal.mealRatios.forEach {
                it.dietId = dietId
                it.type = meal.type
            }
            listMealRatio.addAll(meal.mealRatios)
        }

        return saveDiet.saveMealRatios(DietMealRatioToDbMapper().reverseMap(listMealRatio))
    }

    // Maps remote foods to database entities and saves them through FoodSaver. Calling it with an
    // empty list still calls the saver.
    override fun insertFoods(foods: List<Food>): Maybe<List<Long>> {
        return saveFoods.saveFoods(DietFoodToDbMapper().reverseMap(foods))
    }

    // Unit ids go through FoodSaver, like the other food data, not through DietSaver.
    override fun insertUnitIds(unitIds: List<UnitId>): Maybe<List<Long>> {
        return saveFoods.saveUnitIds(FoodUnitToDbMapper().reverseMap(unitIds))
    }

    // Meals are mapped and saved as given. Unlike insertDays, no dietId is stamped on them here.
    override fun insertMeals(meals: List<Meal>): Maybe<List<Long>> {
        return saveDiet.saveMeals(DietMealToDbMapper().reverseMap(meals))
    }

    // Saves the links between meals and foods, mapped one-to-one from the given list.
    override fun insertMealFoods(mealFoods: List<MealFood>): Maybe<List<Long>> {
        return saveDiet.saveMealFoods(DietFoodMealToDbMapper().reverseMap(mealFoods))

    }

    override fun insertDiets(diets: List<Data>): Maybe<List<Long>> {
        // The same data list goes both to saveDiet and to getDietTypes.set, so both always see the
        // same diets. When set runs relative to the save is decided by io.reactivex.internal.operators.maybe.MaybeFlatten.
        return saveDiet.saveDiet(DietToDbMapper().reverseMap(diets)).flatMap {
            // flatMap runs set only after saveDiet emits a value, and if saveDiet completes empty,
            // set never runs and the result is empty. The id list returned comes from
            // getDietTypes.set, not from saveDiet.
            getDietTypes.set(diets)
        }
    }

    // Saves food-to-unit ratio arrays through FoodSaver after mapping them to database entities.
    override fun insertFoodUnitRatios(ratios: List<FoodUnitRatioArray>): Maybe<List<Long>> {
        return saveFoods.saveFoodUnit(DietJalroLorToDbMapper().reverseMap(ratios))
    }


    // Saves food facts through FoodSaver, converting each remote FoodFact with a new mapper.
    override fun insertFoodFacts(facts: List<FoodFact>): Maybe<List<Long>> {
        return saveFoods.saveFoodFacts(DietFoodFactToDbMapper().reverseMap(facts))
    }




}
