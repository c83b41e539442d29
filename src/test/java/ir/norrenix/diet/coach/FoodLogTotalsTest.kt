package ir.norrenix.diet.coach

import app.diet.FoodLogAverager
import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meal totals (MealActivity's nutrient card): units scale by their ratio, quick-add logs count calories only, unknowns are left out. */
@RunWith(RobolectricTestRunner::class)
class FoodLogTotalsTest {
    private fun fact(kcal: Double, protein: Double) = FoodFact(
        calciumAmount = -1.0, calorieAmount = kcal, carbohydrateAmount = -1.0, cholesterolAmount = -1.0, createdAt = "",
        fatAmount = -1.0, fiberAmount = -1.0, id = "", ironAmount = -1.0, magnesiumAmount = -1.0, monounsaturatedFatAmount = -1.0,
        phosphorAmount = -1.0, polyunsaturatedFatAmount = -1.0, potassiumAmount = -1.0, proteinAmount = protein,
        saturatedFatAmount = -1.0, sodiumAmount = -1.0, sugarAmount = -1.0, transFatAmount = -1.0, updatedAt = "", foodId = null)

    private fun food(id: String, fact: FoodFact, unit: String, ratio: Float) = Food(
        "", false, fact, listOf(FoodUnitRatioArray("", "r", ratio, UnitId("", false, unit, unit, ""), "", id)), id, id, unit, 0.0, "")

    private fun log(food: String?, amount: Float?, unit: String?, calorie: Int? = null) =
        FoodLog("l-$food", amount, 0L, food, "breakfast", unit, "", "", calorie = calorie)

    @Test
    fun mealTotals() {
        val bread = food("bread", fact(270.0, 9.0), "slice", 30f)
        val soup = food("soup", fact(-1.0, 4.0), "bowl", 250f)
        val logs = listOf(
            FoodLogAndFood(log("bread", 2f, "slice"), bread),                          // 2 slices x 30 g: 162 kcal, 5.4 g protein
            FoodLogAndFood(log("bread", 100f, "5e1c595d883a966e03fb4530"), bread),     // 100 g: 270 kcal, 9 g
            FoodLogAndFood(log("soup", 1f, "bowl"), soup),                              // kcal unknown: left out; 10 g protein
            FoodLogAndFood(log(null, null, null, calorie = 312), null))                // quick add: 312 kcal only
        var totals = emptyList<ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel>()
        FoodLogAverager().scaleLogsToFacts(logs) { totals = it }
        assertEquals(17, totals.size)
        assertEquals(744.0, totals[0].amount.toDouble(), 0.05)
        assertEquals(24.4, totals[1].amount.toDouble(), 0.05)

        FoodLogAverager().scaleLogsToFacts(emptyList()) { totals = it }
        assertEquals(0.0, totals[0].amount.toDouble(), 0.0)
    }
}
