package app.diet

import android.app.Application
import api.client.ObjectMapperModule
import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which logs of a day reach the nutrient table: each log is joined to its food, or dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodLogMergerTest {

    private val mapper = ObjectMapperModule().provideObjectMapper()

    // a food as the backend sends it; a personal food carries its owner in "user"
    private fun food(id: String, user: String?): Food = mapper.readValue(
        """{"createdAt":"","deleted":false,"_id":"$id","name":"$id","primaryFoodUnit":"spoon",
            "primaryFoodUnitCalorie":0,"updatedAt":"","user":${user?.let { "\"$it\"" }},
            "foodFact":{"calorieAmount":100,"createdAt":"","_id":"ff","updatedAt":""},
            "foodUnitRatioArray":[{"createdAt":"","_id":"r1","ratio":3,"updatedAt":"",
              "unitId":{"createdAt":"","deleted":false,"_id":"spoon","name":"spoon","updatedAt":""}}]}""",
        Food::class.java
    )

    private fun log(id: String, food: String?, unit: String?) =
        FoodLog(id, 1f, 0L, food, "lunch", unit, "", "")

    private fun merge(logs: List<FoodLog>, foods: List<Food>): List<FoodLogAndFood> {
        var merged: List<FoodLogAndFood>? = null
        FoodLogMerger().mergeFoodLogs(logs, foods) { merged = it }
        return merged!!
    }

    @Test
    fun quickAddLogsStayWithoutFoodAndLogsOfUnknownFoodsAreDropped() {
        val merged = merge(listOf(log("quick", null, null), log("lost", "gone", "spoon"), log("rice", "rice", "spoon")),
            listOf(food("rice", null)))
        assertEquals(listOf("quick", "rice"), merged.map { it.foodLog.id })
        assertNull(merged[0].food)
        assertEquals("rice", merged[1].food!!.id)
    }

    @Test
    fun onlyPersonalFoodsNeedTheLoggedUnitAmongTheirRatios() {
        val mine = food("mine", "u1")
        val catalogue = food("catalogue", null)
        val logs = listOf(
            log("noUnit", "mine", null),
            log("gram", "mine", "5e1c595d883a966e03fb4530"),
            log("spoon", "mine", "spoon"),
            log("cup", "mine", "cup"),
            log("catalogueCup", "catalogue", "cup"),
        )
        assertEquals(listOf("noUnit", "gram", "spoon", "catalogueCup"), merge(logs, listOf(mine, catalogue)).map { it.foodLog.id })
    }
}
