// The first commit's branches of MultiCallback whose work its callers now do as lambdas; kept waiting here, not compiled.
package app.foodlog3

import androidx.lifecycle.u_2
import diet.api.DorlaVikRepositoryImpl
import food.mapper.FoodDtoMapper
import dorlavik.ElviTiaCallback
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel
import ir.norrenix.diet.utils.CNumberPicker
import ir.norrenix.diet.utils.HeightPicker
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import ir.norrenix.diet.utils.view.GenderPicker
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import app.packages.db.ObnoLiaEntity
import packageentities.ObnoLiaWithFoods
import calvonix.ObnoLiaMapper
import obnolia.usecase.CreateObnoLiaUseCase
import obnolia.usecase.GetObnoLiaCaloriesUseCase
import obnolia.usecase.GetObnoLiaDetailUseCase
import obnolia.usecase.UpdateObnoLiaUseCase
import app.dispatch3.DispatchingTask
import weightlog.data.WeightLogView

class MultiCallback : ee.c_2<Any, Any>, com.google.android.material.tabs.c_2.b_2, u_2<Any>,
    PersianDatePicker.OnDateSetListener, CNumberPicker.OnValueChangeListener, WeightPicker.OnWeightChangedListener,
    zb.b_2.a_2<Any>, androidx.activity.result.b_2<Any>, GenderPicker.OnGenderChangedListener,
    HeightPicker.OnHeightChangedListener {

    /**
     * Selects the branch each callback runs; set only by the constructors below. Every branch
     * casts target to the type its constructor took, so pairing a kind with another target throws
     * ClassCastException.
     */
    val kind: Int
    val target: Any

    /**
     * Branches are chosen by kind; every other kind, such as 22, reaches the last branch and casts
     * target to ResponseCyvaRix.
     */
    override fun apply(o1: Any): Any {
        when (kind) {
            3 -> {
                val b1 = target as CreateObnoLiaUseCase
                val rapp = o1 as ResponseAddObnoLia
                val packageModel = rapp.packageModel
                // The server package is mapped to a local entity and inserted before
                // DispatchingTask runs on the response.
                val f_ = b1.repository.insertPackage(ObnoLiaMapper().map(packageModel))
                val b_ = DispatchingTask(rapp, b1)
                return le.f_2(f_, b_)
            }
            4 -> {
                val b1 = target as GetObnoLiaCaloriesUseCase
                val iterable = o1 as List<ObnoLiaWithFoods>
                val list = ArrayList<ObnoLiaCalorieModel>()
                for (h_ in iterable) {
                    var d1 = 0.0
                    val list1 = ArrayList<Food>()
                    for (p_ in h_.packageFoods) {
                        val food = FoodDtoMapper().reverseMap(p_.food)
                        food.primaryFoodUnit = p_.obnoLiaFoodEntity.primaryFoodUnit
                        food.amount = p_.obnoLiaFoodEntity.amount
                        list1.add(food)
                        val foodUnitRatioArray = food.foodUnitRatioArray
                        // ratio entry matching the food's primary unit, if any
                        var array: FoodUnitRatioArray? = null
                        if (foodUnitRatioArray != null) {
                            for (foodUnitRatioArray2 in foodUnitRatioArray) {
                                // The first ratio entry whose unit id equals the primary unit is
                                // used; later duplicates are ignored.
                                if (foodUnitRatioArray2.unitId.id == food.primaryFoodUnit) {
                                    array = foodUnitRatioArray2
                                    break
                                }
                            }
                        }
                        // 1 means scale the per-100 calories by amount alone: no ratio entry
                        // matched, the unit is empty, or the unit is that fixed id. 0 means the
                        // matched ratio is applied as well.
                        val i = if (array == null || food.primaryFoodUnit == "" || food.primaryFoodUnit == "5e1c595d883a966e03fb4530") 1 else 0
                        val d2: Double
                        // Only values above -1 are scaled; any other value is added to the total
                        // unchanged.
                        if (food.foodFact.calorieAmount > -1.0) {
                            val f: Float
                            if (i != 0) {
                                // With calorieAmount 250 and amount 150 this gives 150 * 2.5 = 375
                                // calories.
                                val f1 = food.foodFact.calorieAmount.toFloat() / 100.0f
                                // amount must be set on every package food; !! throws on null.
                                val amount = food.amount!!
                                f = amount * f1
                            } else {
                                val f1 = food.foodFact.calorieAmount.toFloat() / 100.0f
                                val amount = food.amount!!
                                val floatValue = amount
                                // With ratio 50, amount 2 and calorieAmount 250 this gives 50 * 2
                                // * 2.5 = 250. array is non-null here because i is 0 only when a
                                // ratio matched.
                                f = (array!!.ratio * floatValue) * f1
                            }
                            d2 = f.toDouble()
                        } else {
                            d2 = food.foodFact.calorieAmount
                        }
                        d1 += d2
                    }
                    val a1: ObnoLiaEntity = h_.obnoLiaEntity
                    // The package total is truncated, not rounded: 375.9 becomes 375.
                    list.add(ObnoLiaCalorieModel(a1.id, a1.name, d1.toInt(), list1))
                }
                return le.h_2(list)
            }
            5 -> {
                val b1 = target as GetObnoLiaDetailUseCase
                val packages = o1 as ResponseCalvoNix
                val packages1 = packages.packages
                // A null or empty package list skips the local sync and passes the response on
                // unchanged.
                return if (packages1 == null || packages1.isEmpty()) {
                    ne.g_2(packages)
                } else {
                    val packages2 = packages.packages!!
                    val list = ArrayList<String>(packages2.size)
                    for (pp in packages2) {
                        list.add(pp._id)
                    }
                    val mutableList = list.toMutableList()
                    // The local store is synced against the server package ids, then the same
                    // response is emitted.
                    b1.repository.syncPackages(mutableList).j(packages)
                }
            }
            6 -> {
                val b1 = target as UpdateObnoLiaUseCase
                val rapp = o1 as ResponseAddObnoLia
                val packageModel = rapp.packageModel
                // The stored package is deleted and then re-inserted from the server model, so an
                // update replaces the whole row.
                val a_ = b1.repository.deletePackage(ObnoLiaMapper().map(packageModel))
                val packageModel1 = rapp.packageModel
                val f_ = b1.repository.insertPackage(ObnoLiaMapper().map(packageModel1))
                val b_ = DispatchingTask(rapp, b1)
                return a_.c(le.f_2(f_, b_))
            }
            8 -> {
                val b1 = target as DorlaVikRepositoryImpl
                val list = o1 as List<String>
                return b1.dietApi.dietFoods(DietFoodsParams(list.toMutableList()))
            }
        }
    }

    /**
     * Kinds 17 and 23 have their own branches; every other kind, such as 24, is treated as a
     * blocked-users result.
     */
    override fun c(o1: Any) {
        when (kind) {
            23 -> {
                val b1 = target as WeightLog
                (o1 as WeightLogView).showWeightLog(b1)
            }
        }
    }

    override fun onWeightChanged(i: Int, i2: Int) {
        when (kind) {
            12 -> {
                val b1 = target as ElviTiaCallback
                // whole part from i, fractional digits from i2
                b1.selectedWeight = java.lang.Float.parseFloat("0." + i2) + i
                b1.resetSubmitButton()
            }
        }
    }

    /**
     * Each constructor fixes one kind. The numbers must match the when branches, and the target
     * type must match the cast in each branch.
     */
    constructor(b1: CreateObnoLiaUseCase) {
        kind = 3
        target = b1
    }

    constructor(b1: GetObnoLiaCaloriesUseCase) {
        kind = 4
        target = b1
    }

    constructor(b1: GetObnoLiaDetailUseCase) {
        kind = 5
        target = b1
    }

    constructor(b1: UpdateObnoLiaUseCase) {
        kind = 6
        target = b1
    }

    constructor(b1: DorlaVikRepositoryImpl) {
        kind = 8
        target = b1
    }

    constructor(b1: WeightLog) {
        kind = 23
        target = b1
    }

    constructor(b1: ElviTiaCallback) {
        kind = 12
        target = b1
    }
}
