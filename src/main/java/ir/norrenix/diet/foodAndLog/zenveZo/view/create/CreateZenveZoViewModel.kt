/*
 * Keeps a personal-food form as LiveData strings, fills it from an existing Food, turns it back
 * into CreateZenveZoParams, and passes local save or delete requests to use cases. setFoodData and
 * buildCreateParams are inverses over the same nutrient fields: a negative stored amount shows as
 * an empty field, and an empty field goes back out as a negative marker. The ratios list is shared
 * state. setFoodData replaces it, buildCreateParams copies it into the request, and getUnitIds
 * reads its unit ids. The use-case callbacks report results only by setting the LiveData flags.
 */
package ir.norrenix.diet.foodAndLog.zenveZo.view.create

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import food.CreateZenveZoUseCase
import food.UpdateZenveZoUseCase
import food.GetFoodsMaybeUseCase
import food.GetZenveZoUseCase
import food.SaveFoodsUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.FoodFactCreate
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.RatioArray
import kotlin.math.abs
import app.food.usecase.CheckFoodsExistsUseCase
import app.diet.util.DateUtils

/**
 * Holds the personal-food form as LiveData strings and turns them into CreateZenveZoParams;
 * an empty nutrient field means "not given" and is sent as -1.
 */
class CreateZenveZoViewModel(
    val context: Context,
    val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    val addRemoteZenveZoUseCase: CreateZenveZoUseCase,
    val addZenveZoLocalUseCase: SaveFoodsUseCase,
    val deleteRemotePersonalFoodsUseCase: GetZenveZoUseCase,
    val deleteLocalPersonalFoodsUseCase: GetFoodsMaybeUseCase,
    val updateRemoteZenveZoUseCase: UpdateZenveZoUseCase
) : ViewModel() {

    var isLoading = MutableLiveData<Boolean>()
    /**
     * Starts as null. deleteFoodLocal unwraps it with !!, so it must be set before that call or a
     * NullPointerException is thrown.
     */
    var foodID = MutableLiveData<String?>(null)
    var foodName = MutableLiveData("")
    var foodNameError = MutableLiveData<String>()
    var isSaving = MutableLiveData<Boolean>()
    var isSaveEnabled = MutableLiveData(false)
    var isSaveSuccess = MutableLiveData<Boolean>()
    var isSaveError = MutableLiveData<Boolean>()
    var nameError = MutableLiveData<String>()
    var calorieError = MutableLiveData<String>()
    var isFoodSaved = MutableLiveData<Boolean>()


    var calories = MutableLiveData("")
    var protein = MutableLiveData("")
    var carbohydrates = MutableLiveData("")
    var fat = MutableLiveData("")
    var sugar = MutableLiveData("")
    var fiber = MutableLiveData("")
    var sodium = MutableLiveData("")
    var potassium = MutableLiveData("")
    var calcium = MutableLiveData("")
    var magnesium = MutableLiveData("")
    var phosphor = MutableLiveData("")
    var iron = MutableLiveData("")
    var saturatedFat = MutableLiveData("")
    var monounsaturatedFat = MutableLiveData("")
    var polyunsaturatedFat = MutableLiveData("")
    var transFat = MutableLiveData("")
    var cholesterol = MutableLiveData("")

    /**
     * Starts as an empty list rather than null, because buildCreateParams unwraps it with !! and
     * would throw if it were null.
     */
    var ratios = MutableLiveData<MutableList<FoodUnitRatioArray>>(arrayListOf())
    var selectedUnitIndex = MutableLiveData(-2)
    var selectedUnit = MutableLiveData(0)
    var isEditMode = MutableLiveData(false)
    // Set when the save handler has accepted the form and sends it.
    var isFormValid = MutableLiveData<Boolean>()

    /**
     * The food is wrapped in a one-element list. Only the fourth callback has an effect, setting
     * isFoodSaved to true; the first three are ignored.
     */
    fun addLocalZenveZo(food: Food) {
        addZenveZoLocalUseCase.execute({}, {}, {}, { isFoodSaved.value = true }, mutableListOf(food))
    }

    /**
     * Deletes only the single id in foodID. The first callback sets isSaveError, the second sets
     * isSaveSuccess, and the third does nothing.
     */
    fun deleteFoodLocal() {
        deleteLocalPersonalFoodsUseCase.execute(
            { isSaveError.value = true },
            { isSaveSuccess.value = true },
            {},
            mutableListOf(foodID.value!!)
        )
    }

    /**
     * Fills the form from a saved food so it can be edited. Every nutrient except calories is
     * shown only when its amount is zero or more; a negative amount, such as the -1 that
     * buildCreateParams writes for an empty field, becomes an empty string again.
     */
    fun setFoodData(food: Food) {
        // toMutableList makes a new list, so edits to the form's ratios do not change the food's
        // own array. A null array gives an empty list.
        ratios.value = food.foodUnitRatioArray?.toMutableList() ?: arrayListOf()
        foodName.value = food.name
        // Calories have no sign check, so a negative calorie amount is still formatted and shown.
        calories.value = DateUtils.formatNumber(food.foodFact.calorieAmount)
        // Example: a proteinAmount of -1.0 gives an empty field, while 0.0 passes the check and is
        // formatted as a number.
        protein.value = if (food.foodFact.proteinAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.proteinAmount)
        } else ""
        carbohydrates.value = if (food.foodFact.carbohydrateAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.carbohydrateAmount)
        } else ""
        fat.value = if (food.foodFact.fatAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.fatAmount)
        } else ""
        sugar.value = if (food.foodFact.sugarAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.sugarAmount)
        } else ""
        fiber.value = if (food.foodFact.fiberAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.fiberAmount)
        } else ""
        sodium.value = if (food.foodFact.sodiumAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.sodiumAmount)
        } else ""
        potassium.value = if (food.foodFact.potassiumAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.potassiumAmount)
        } else ""
        calcium.value = if (food.foodFact.calciumAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.calciumAmount)
        } else ""
        magnesium.value = if (food.foodFact.magnesiumAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.magnesiumAmount)
        } else ""
        phosphor.value = if (food.foodFact.phosphorAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.phosphorAmount)
        } else ""
        iron.value = if (food.foodFact.ironAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.ironAmount)
        } else ""
        saturatedFat.value = if (food.foodFact.saturatedFatAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.saturatedFatAmount)
        } else ""
        monounsaturatedFat.value = if (food.foodFact.monounsaturatedFatAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.monounsaturatedFatAmount)
        } else ""
        polyunsaturatedFat.value = if (food.foodFact.polyunsaturatedFatAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.polyunsaturatedFatAmount)
        } else ""
        transFat.value = if (food.foodFact.transFatAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.transFatAmount)
        } else ""
        cholesterol.value = if (food.foodFact.cholesterolAmount >= 0.0) {
            DateUtils.formatNumber(food.foodFact.cholesterolAmount)
        } else ""
    }

    /**
     * Reads every form field on each call and builds a new request. Integer nutrients go through
     * parseIntSafe and abs, so "-12" becomes 12. An empty or null field becomes -1 for integer
     * fields and -1.0 for double fields. Calories differ: the "1" fallback is used only when the
     * value is null, and an empty string is passed to parseIntSafe unchanged.
     */
    fun buildCreateParams(): CreateZenveZoParams {
        // Build FoodFactCreate model
        val foodFact = FoodFactCreate(
            calciumAmount = if (calcium.value.isNullOrEmpty()) {
                -1
            } else {
                // The isNullOrEmpty check above decides between the -1 marker and a parsed value;
                // only non-empty text reaches this parse.
                abs(DateUtils.parseIntSafe(calcium.value ?: "0"))
            },
            calorieAmount = abs(DateUtils.parseIntSafe(calories.value ?: "1")), // defaults to 1 when no value is set
            carbohydrateAmount = if (carbohydrates.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(carbohydrates.value ?: "0"))
            },
            cholesterolAmount = if (cholesterol.value.isNullOrEmpty()) {
                -1
            } else abs(
                DateUtils.parseIntSafe(
                    cholesterol.value ?: "0"
                )
            ),
            fatAmount = if (fat.value.isNullOrEmpty()) {
                -1.0
            } else {
                // Fat, iron, sugar and the saturated, monounsaturated and polyunsaturated fats are
                // parsed as floats. Each is made positive by abs, widened to Double, and passed to
                // DateUtils.roundTo with 1. The remaining nutrients are parsed as integers.
                DateUtils.roundTo(
                    abs(DateUtils.parseFloatSafe(fat.value ?: "0")).toDouble(),
                    1
                )
            },
            fiberAmount = if (fiber.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(fiber.value ?: "0"))
            },
            ironAmount = if (iron.value.isNullOrEmpty()) {
                -1.0
            } else {
                DateUtils.roundTo(
                    abs(DateUtils.parseFloatSafe(iron.value ?: "0")).toDouble(),
                    1
                )
            },
            magnesiumAmount = if (magnesium.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(magnesium.value ?: "0"))
            },
            monounsaturatedFatAmount = if (monounsaturatedFat.value.isNullOrEmpty()) {
                -1.0
            } else {
                DateUtils.roundTo(
                    abs(DateUtils.parseFloatSafe(monounsaturatedFat.value ?: "0")).toDouble(),
                    1
                )
            },
            phosphorAmount = if (phosphor.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(phosphor.value ?: "0"))
            },
            polyunsaturatedFatAmount = if (polyunsaturatedFat.value.isNullOrEmpty()) {
                -1.0
            } else {
                DateUtils.roundTo(
                    abs(DateUtils.parseFloatSafe(polyunsaturatedFat.value ?: "0")).toDouble(),
                    1
                )
            },
            potassiumAmount = if (potassium.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(potassium.value ?: "0"))
            },
            proteinAmount = if (protein.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(protein.value ?: "0"))
            },
            saturatedFatAmount = if (saturatedFat.value.isNullOrEmpty()) {
                -1.0
            } else {
                DateUtils.roundTo(
                    abs(
                        DateUtils.parseFloatSafe(
                            saturatedFat.value ?: "0"
                        )
                    ).toDouble(), 1
                )
            },
            sodiumAmount = if (sodium.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(sodium.value ?: "0"))
            },
            sugarAmount = if (sugar.value.isNullOrEmpty()) {
                -1.0
            } else {
                DateUtils.roundTo(
                    abs(DateUtils.parseFloatSafe(sugar.value ?: "0")).toDouble(),
                    1
                )
            },
            transFatAmount = if (transFat.value.isNullOrEmpty()) {
                -1
            } else {
                abs(DateUtils.parseIntSafe(transFat.value ?: "0"))
            }
        )

        // ratios → RatioArray mutableList
        val ratioList = mutableListOf<RatioArray>()
        // Throws if ratios has been set to null. Its initial value and setFoodData both store a
        // list.
        val currentRatios = ratios.value!!
        if (currentRatios.isNotEmpty()) {
            currentRatios.forEach {
                // Keeps only each ratio and the id of its unit, in list order. Example: entries
                // (2.0, unit "a") and (1.5, unit "b") become RatioArray(2.0, "a") and
                // RatioArray(1.5, "b").
                ratioList.add(RatioArray(ratio = it.ratio, unitId = it.unitId.id))
            }
        }
        // foodName must not be null because of the !!; it starts as an empty string. The last
        // argument is the first ratio's unit id, so in the example above it is "a". When there are
        // no ratios, the fixed id is used instead.
        return CreateZenveZoParams(
            foodFact,
            ratioList,
            foodName.value!!,
            if (ratios.value!!.isEmpty()) "5e1c595d883a966e03fb4530" else ratios.value!!.first().unitId.id // default unit id when there are no ratios
        )
    }


    /**
     * Returns null only when ratios.value is null. An empty ratios list gives an empty list, not
     * null.
     */
    fun getUnitIds(): MutableList<String>? {
        // The return inside apply exits getUnitIds with the mapped list. The return below is
        // reached only when the safe-call chain produced null.
        ratios.value?.map { it.unitId.id }?.toMutableList()?.apply {
            return this
        }
        return null
    }
}
