package app.food.calc

import api.client.ObjectMapperModule
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import org.junit.Assert.assertEquals
import org.junit.Test

/** A food as the backend sends it, read by the app's own mapper, then its calories. */
class FoodCalorieCalculatorTest {

    private val mapper = ObjectMapperModule().provideObjectMapper()

    private fun food(calorieAmount: Double, amount: Float, primaryUnit: String, ratio: Float): Food = mapper.readValue(
        """{"createdAt":"","deleted":false,"_id":"f1","name":"rice","primaryFoodUnit":"$primaryUnit",
            "primaryFoodUnitCalorie":0,"updatedAt":"","amount":$amount,"extra":1,
            "foodFact":{"calorieAmount":$calorieAmount,"createdAt":"","_id":"ff","updatedAt":""},
            "foodUnitRatioArray":[{"createdAt":"","_id":"r1","ratio":$ratio,"updatedAt":"",
              "unitId":{"createdAt":"","deleted":false,"_id":"spoon","name":"spoon","updatedAt":""}}]}""",
        Food::class.java
    )

    @Test
    fun gramsTakeThePer100Amount() {
        // no ratio matches the primary unit "gram": 250 per 100 g, 40 g
        assertEquals(100.0, FoodCalorieCalculator().calculateCalories(food(250.0, 40f, "gram", 3f)), 1e-6)
    }

    @Test
    fun aMatchingUnitMultipliesByItsRatio() {
        // 2 spoons of 3 g each at 250 per 100 g
        assertEquals(15.0, FoodCalorieCalculator().calculateCalories(food(250.0, 2f, "spoon", 3f)), 1e-4)
        // an unknown calorie amount stays as it is
        assertEquals(-1.0, FoodCalorieCalculator().calculateCalories(food(-1.0, 2f, "spoon", 3f)), 1e-6)
    }
}
