/*
 * Builds a DietDayModel, including its meals and foods, from a stored day with its meals. For each
 * meal, every stored food is converted to a DTO and paired with one unused food entry of that meal
 * to get its amount, entry id and unit. Its calories are then computed from the per-100 calorie
 * fact. The valid calories of each meal are summed into a single calorie fact attached to the meal
 * model. Only reverseMap works; map always throws.
 */
package diet.mapper2

import app.diet.FoodUnitAmountReader
import app.diet.util.DateUtils
import app.model.diet.DayWithMealList
import food.mapper.FoodDtoMapper
import food.mapper.MealFoodMapper
import mapper.BaseMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.plan.data.local.mapper.DietDayModel
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel

class DietDayModelMapper : BaseMapper<DietDayModel, DayWithMealList>() {
    override fun map(value: DietDayModel): DayWithMealList {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: DayWithMealList): DietDayModel {
        val day = data.day.day
        val dietId = data.day.dietId
        val elviTia = data.day.isElviTia
        val dayId = data.day.id
        val model = DietDayModel(
            day = day,
            id = dayId,
            isElviTia = elviTia,
            dietId = dietId
        )
        // Meal models are appended in the order of data.meals.
        val meals = mutableListOf<DietMealModel>()

        data.meals.forEach { mealWithFoodDb ->
            val mealData = mealWithFoodDb.meal
            val partModel = DietMealModel(
                id = mealData.id,
                dayId = mealData.dayId,
                status = mealData.status,
                meal = mealData.meal
            )

            val foods = mutableListOf<Food>()
            val calories = mutableListOf<Double>()
            val mealFoodMapper = MealFoodMapper()
            // The entries are mapped once per meal, so the isUsed flags set below live only on
            // these objects while this meal is processed.
            val foodMealEntities = mealWithFoodDb.foodMealEntity.map { mealFoodMapper.reverseMap(it) }
            mealWithFoodDb.foods.forEach {
                val dto = FoodDtoMapper().reverseMap(it)
                //find its amount and unit among the meal's food entries
                val found = foodMealEntities.filter {
                    // Only entries belonging to the current meal are candidates.
                    it.mealId == mealData.id
                }.firstOrNull {
                    // The match is the first entry with this food id that is not yet used, and
                    // isUsed must be non-null or this throws. Because each match is then flagged
                    // as used, two copies of one food in a meal pair with two different entries,
                    // in order.
                    it.food == dto.id && !it.isUsed!!
                }
                found?.let {
                    dto.amount = it.amount
                    dto.mealFoodId = it._id

                    //set unit
                    if (it.unit != null && it.unit != "null" && it.unit != "") {
                        // The entry's unit replaces the food's primary unit only when it is
                        // non-empty and not the text "null".
                        dto.primaryFoodUnit = it.unit!!
                    }
                    it.isUsed = true
                }

                // A food counts as being in its default unit when no ratio matches its unit id,
                // when the unit id is empty, or when it equals the one hard-coded id.
                val unitId = dto.primaryFoodUnit
                val ratio = dto.foodUnitRatioArray?.find { it.unitId.id == unitId }
                val isDefaultUnit =
                    ratio == null || unitId == "" || unitId == "5e1c595d883a966e03fb4530"

                val calorieFact = dto.foodFact.calorieAmount
                // The calorie fact is per 100 units. In the default unit with amount 150 and fact
                // 200, the result is 150 × 2 = 300. Otherwise the fact is applied to the
                // amountInRatioUnit result times ratio.ratio: for example, 2 × 50 = 100 gives 200.
                // amount is forced non-null in the default branch.
                val calorie = if (calorieFact > -1.0) {
                    if (isDefaultUnit) {
                        (dto.amount!! * (calorieFact.toFloat() / 100.0f)).toDouble()
                    } else {
                        ((FoodUnitAmountReader.amountInRatioUnit(
                            dto, ratio!!
                        ) * ratio.ratio) * (calorieFact.toFloat() / 100.0f)).toDouble()
                    }
                } else {
                    // A fact of -1 or less is kept as is, and the sum below drops it.
                    calorieFact
                }

                calories.add(calorie)
                foods.add(dto)
            }
            // The model is added before its fields are filled. This works because the list holds
            // the same object that receives lorleTra and foods below.
            meals.add(partModel)
            // Each meal gets exactly one calorie fact. It is 0.0 with no foods; otherwise it is
            // the rounded sum of the values above -1. For example, 120.0, -1.0 and 85.25 give
            // 205.25 before rounding.
            partModel.lorleTra = mutableListOf(
                if (calories.isEmpty()) {
                    AverageFactModel(
                        fact = DateUtils.getFactLabel("calorieAmount"),
                        unit = DateUtils.getFactUnit("calorieAmount"),
                        amount = 0.0
                    )
                } else {
                    AverageFactModel(
                        fact = DateUtils.getFactLabel("calorieAmount"),
                        unit = DateUtils.getFactUnit("calorieAmount"),
                        amount = DateUtils.roundTo(
                            calories.filter { it > -1.0 }.sum(),
                            1
                        )
                    )
                }
            )
            partModel.foods = foods
        }
        model.meals = meals
        return model
    }
}
