/*
 * Groups the meal entries kept for a single date, stored as a Long.
 */
package app.diet.calorie

data class MealDayCalorieModel(
    val date: Long,
    val meals: List<DayMealAndFoodCalorieModel>
)
