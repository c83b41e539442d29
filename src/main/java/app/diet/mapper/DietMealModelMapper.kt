/*
 * Builds a DietMealModel from a stored meal with its foods; only this reverse direction is
 * supported. Each food is paired with the first unused meal-food record for the same meal and food
 * id, which sets its amount, meal-food id and unit. Each nutrient per 100 is then scaled by that
 * amount, passing through a unit ratio when the food has a usable unit. The scaled facts are
 * gathered per food, and their calories are summed into one AverageFactModel stored on lorleTra.
 * The pairing loop must finish before the scaling loop, because scaling reads the amounts that
 * pairing fills in.
 */
package app.diet.mapper

import app.model.diet.MealWithFoodList
import food.mapper.FoodDtoMapper
import food.mapper.MealFoodMapper
import app.diet.FoodAmountReader
import app.diet.FoodUnitAmountReader
import app.diet.FoodUnitConverter
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood2
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import kotlin.math.roundToInt
import mapper.BaseMapper
import app.diet.util.DateUtils

class DietMealModelMapper : BaseMapper<DietMealModel, MealWithFoodList>() {

    /**
     * Calling map always throws UnsupportedOperationException; callers must use reverseMap.
     */
    override fun map(value: DietMealModel): MealWithFoodList {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(value: MealWithFoodList): DietMealModel {

        // Only id, meal, status and dayId come from the stored meal; foods and lorleTra are filled
        // in below.
        val dietMeal = DietMealModel(
            id = value.meal.id,
            meal = value.meal.meal,
            status = value.meal.status,
            dayId = value.meal.dayId
        )

        val foodsMap: MutableList<Food> = mutableListOf()

        // The records are mapped once per call, so an isUsed flag set for one food stays set while
        // later foods are matched.
        val mealFoodList: List<MealFood2> = value.foodMealEntity.map { MealFoodMapper().reverseMap(it) }

        value.foods.forEach foodListEach@{
            val food = FoodDtoMapper().reverseMap(it)
            // the first unused meal food of this meal and food gives the amount and unit
            for (mealFood in mealFoodList) {
                // A matched record is marked used and the search stops, so a food listed twice
                // takes two different records in list order. For example, foods [A, A] with
                // records r1 and r2 for A give the first A r1's amount and the second A r2's. A
                // food with no matching record keeps the amount and unit FoodDtoMapper gave it.
                if (value.meal.id == mealFood.mealId && food.id == mealFood.food && !mealFood.isUsed!!) {
                    food.amount = mealFood.amount
                    food.mealFoodId = mealFood._id
                    // The record's unit replaces primaryFoodUnit only when it is non-null, not
                    // empty and not the text "null".
                    if (mealFood.unit != null && mealFood.unit != "null" && mealFood.unit != "") food.primaryFoodUnit =
                        mealFood.unit!!
                    mealFood.isUsed = true
                    break
                }
            }
            foodsMap.add(food)
        }
        // Set before the fact loop, which iterates dietMeal.foods and therefore sees the amounts
        // just assigned.
        dietMeal.foods = foodsMap

        val newFactList = mutableListOf<FoodFact>()
        val facts = mutableListOf<AverageFactModel>()

        dietMeal.foods?.forEach {
            // First ratio entry whose unit id equals the food's primary unit; null when no entry
            // matches or the food has no ratio list.
            val ratioArray: FoodUnitRatioArray? =
                it.foodUnitRatioArray?.find { we -> we.unitId?.id == it.primaryFoodUnit }

            // Unit scaling needs a matching ratio entry, a non-empty unit and a unit other than
            // one fixed id. A true hasUnit also means ratioArray is non-null, which the !! calls
            // below rely on.
            val hasUnit =
                ratioArray != null && it.primaryFoodUnit != "" && (it.primaryFoodUnit != "5e1c595d883a966e03fb4530")

            // A nutrient is stored per 100, so the result is value / 100 times the amount, and the
            // amount is passed through scaleByRatio when hasUnit is true. For example,
            // calorieAmount 250 with amount 40 and no unit gives 250 / 100 * 40 = 100. A value not
            // above -1 is copied unchanged instead of being scaled.
            val calorieAmount = if ((it.foodFact.calorieAmount) > -1) {
                (it.foodFact.calorieAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.calorieAmount

            // Same rule as calories; the blocks down to fiber differ only in the field they read.
            val proteinAmount = if ((it.foodFact.proteinAmount) > -1) {
                (it.foodFact.proteinAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.proteinAmount

            val fatAmount = if ((it.foodFact.fatAmount) > -1) {
                (it.foodFact.fatAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.fatAmount

            val carbohydrateAmount = if ((it.foodFact.carbohydrateAmount) > -1) {
                (it.foodFact.carbohydrateAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.carbohydrateAmount

            val sugarAmount = if ((it.foodFact.sugarAmount) > -1) {
                (it.foodFact.sugarAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.sugarAmount

            val sodiumAmount = if ((it.foodFact.sodiumAmount) > -1) {
                (it.foodFact.sodiumAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.sodiumAmount

            val potassiumAmount = if ((it.foodFact.potassiumAmount) > -1) {
                (it.foodFact.potassiumAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.potassiumAmount

            val calciumAmount = if ((it.foodFact.calciumAmount) > -1) {
                (it.foodFact.calciumAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.calciumAmount

            val magnesiumAmount = if ((it.foodFact.magnesiumAmount) > -1) {
                (it.foodFact.magnesiumAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.magnesiumAmount

            val cholesterolAmount = if ((it.foodFact.cholesterolAmount) > -1) {
                (it.foodFact.cholesterolAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.cholesterolAmount

            val phosphorAmount = if ((it.foodFact.phosphorAmount) > -1) {
                (it.foodFact.phosphorAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.phosphorAmount

            val saturatedFatAmount = if ((it.foodFact.saturatedFatAmount) > -1) {
                (it.foodFact.saturatedFatAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.saturatedFatAmount

            val polyunsaturatedFatAmount = if ((it.foodFact.polyunsaturatedFatAmount) > -1) {
                (it.foodFact.polyunsaturatedFatAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.polyunsaturatedFatAmount

            val transFatAmount = if ((it.foodFact.transFatAmount) > -1) {
                (it.foodFact.transFatAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.transFatAmount

            val monounsaturatedFatAmount = if ((it.foodFact.monounsaturatedFatAmount) > -1) {
                (it.foodFact.monounsaturatedFatAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.monounsaturatedFatAmount

            val fiberAmount = if ((it.foodFact.fiberAmount) > -1) {
                (it.foodFact.fiberAmount / 100f) * if (hasUnit) FoodUnitConverter.scaleByRatio(
                    ratioArray!!,
                    FoodAmountReader.requireAmount(it)
                )
                else FoodAmountReader.requireAmount(it)
            } else it.foodFact.fiberAmount

            // Iron takes its own path: it divides by 100 instead of 100f. With a unit, it
            // multiplies by FoodUnitAmountReader's amount in the ratio unit times ratioArray.ratio
            // instead of calling scaleByRatio. Without a unit, the amount is converted to Double
            // before multiplying.
            val ironAmount = if ((it.foodFact.ironAmount) > -1) {
                if (!hasUnit) {
                    val res =
                        (it.foodFact.ironAmount / 100)
                    res * FoodAmountReader.requireAmount(it).toDouble()
                } else {
                    val res =
                        (it.foodFact.ironAmount / 100)
                    val amount = FoodUnitAmountReader.amountInRatioUnit(
                        it,
                        ratioArray!!
                    )
                    val ratio = ratioArray.ratio
                    // For example, an amount of 2 in the ratio unit with ratio 30 gives a
                    // multiplier of 60.
                    res * (amount * ratio)
                }
            } else it.foodFact.ironAmount


            // The new fact keeps the original id, foodId and timestamps and carries only the
            // scaled amounts.
            val calFact = FoodFact(
                id = it.foodFact.id,
                calorieAmount = calorieAmount, proteinAmount = proteinAmount,
                carbohydrateAmount = carbohydrateAmount, sugarAmount = sugarAmount,
                fatAmount = fatAmount, sodiumAmount = sodiumAmount,
                potassiumAmount = potassiumAmount, calciumAmount = calciumAmount,
                magnesiumAmount = magnesiumAmount, cholesterolAmount = cholesterolAmount,
                phosphorAmount = phosphorAmount, saturatedFatAmount = saturatedFatAmount,
                polyunsaturatedFatAmount = polyunsaturatedFatAmount, transFatAmount = transFatAmount,
                monounsaturatedFatAmount = monounsaturatedFatAmount, fiberAmount = fiberAmount,
                ironAmount = ironAmount,
                foodId = it.foodFact.foodId,
                createdAt = it.foodFact.createdAt,
                updatedAt = it.foodFact.updatedAt,
            )
            // One fact per food, in food order; only their calories are read below.
            newFactList.add(calFact)
        }

        // newFactList is empty only when the meal has no foods. In both branches lorleTra ends
        // up with exactly one calorie entry.
        if (newFactList.size > 0) {
            // Calories not above -1 are left out, and the total is rounded to one decimal: 123.46
            // becomes 1234.6, rounds to 1235, and ends as 123.5.
            facts.add(
                AverageFactModel(
                    fact = DateUtils.getFactLabel("calorieAmount"),
                    unit = DateUtils.getFactUnit("calorieAmount"),
                    amount = newFactList
                        .map { it.calorieAmount }
                        .filter { e -> e > -1 }
                        .sum()
                        .times(10)
                        .roundToInt() / 10.0
                )
            )
            dietMeal.lorleTra = facts
        } else {
            // The label and unit come from DateUtils just as in the other branch; only the amount
            // differs.
            facts.add(
                AverageFactModel(
                    fact = DateUtils.getFactLabel("calorieAmount"),
                    unit = DateUtils.getFactUnit("calorieAmount"),
                    amount = 0.0
                )
            )
            dietMeal.lorleTra = facts
        }

        return dietMeal
    }
}
