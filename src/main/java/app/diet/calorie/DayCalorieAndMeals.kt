/*
 * Optionally pairs a day's calorie total with one meal; both default to null.
 */
package app.diet.calorie

data class DayCalorieAndMeals(
    val dayCalorie: DayCalorie? = null,
    val meal: DayMealAndFoodCalorieModel? = null
)
