/*
 * Holds an optional week and an optional calorie day, both defaulting to null.
 */
package app.calorie.model

data class CalorieAndWeekModel(
    val week: WeekModel? = null,
    val day: DayCalorieModel? = null,
)
