// The first commit's branches of DietCallback whose work its callers now do as lambdas; kept waiting here, not compiled.
package app.beforeafter

import androidx.core.widget.NestedScrollView
import com.fasterxml.jackson.core.JsonProcessingException
import datepicker.DateSetCallback
import dietfoods.DietFoodsFunction
import dietmapper.DietToDbMapper
import diet.mapper2.FastingDietMapper
import diet.usecase.CancelDietUseCase
import diet.usecase.ChangeFastingTimeUseCase
import diet.usecase.GetDietsUseCase
import diet.usecase.SaveDietFoodsUseCase
import diet.usecase.SaveStep
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets
import diet.recent.AddRecentMealUseCase
import app.recent.packages.RecentlyPackageMealItemEntity
import rxfunctions.RecentMealFunctions
import rxfunctions.SaveDietFunctions

// One callback object for several screens and sync steps; `kind` selects which behaviour runs.
class DietCallback : DateSetCallback, ee.c_2<Any, Any>, NestedScrollView.OnScrollChangeListener {
    /**
     * The kind is fixed by whichever constructor ran. Every branch casts target and argument back
     * to the types that constructor accepted, so a branch must stay paired with its constructor.
     */
    private val kind: Int
    private val target: Any
    private val argument: Any

    /**
     * The branch is chosen by kind. The constructors below build only kinds 4 to 8; any other kind
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(JsonProcessingException::class)
    override fun apply(o: Any): Any {
        when (kind) {
            4 -> {
                val yes1 = this.target as CancelDietUseCase
                val diet = this.argument as Data
                val response = o as BaseResponse
                // The local plan is removed using the same diet data the cancel request carried.
                return yes1.dietRepository.deleteDietPlan(DietToDbMapper().reverseMap(diet)).j(response)
            }
            5 -> {
                val yes1 = this.target as ChangeFastingTimeUseCase
                val fastingDiet = this.argument as FastingDiet
                val response = o as BaseResponse
                // The mapped fasting diet is written locally, and the server response is passed on
                // as the result.
                return yes1.dietRepository.insertMealFood(FastingDietMapper().map(fastingDiet)).j(response)
            }
            6 -> {
                val yes1 = this.target as GetDietsUseCase.GetDietsParams
                val getDietsUseCase = this.argument as GetDietsUseCase
                val diet = o as ResponseGetDiets
                if (diet.diets.isNullOrEmpty()) {
                    // With no diets, the result pairs a null diet with an empty food list.
                    return ne.g_2(Pair(null, ArrayList<Food>()))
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
                    val foundFoods = ae.i_2.f(missingFoods.chunked(100)).e(DietFoodsFunction(getDietsUseCase)).n()
                    ne.f_2(foundFoods, DietFoodsFunction(diet))
                } else {
                    // When every needed food is already local, nothing is fetched and the food
                    // list is empty.
                    ne.g_2(Pair(diet.diets.last(), ArrayList<Food>()))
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
                val saveDiet = le.g_2(yes1.dietRepository.saveDiet(diets), SaveStep(data, yes1, 2))
                return le.g_2(le.c_2(saveDiet, deleteDiet), SaveDietFunctions.RESULT)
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
                return le.g_2(addRecentMealUseCase.repository.insertPackageFoods(items), RecentMealFunctions.RESULT)
            }
            else -> throw IllegalStateException("No apply branch for kind $kind")
        }
    }

    /**
     * Each constructor pairs one target and argument type with one kind. The listener, date and
     * apply paths each read only the kinds built for them.
     */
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
