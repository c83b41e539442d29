/*
 * Ties one day's calorie record to a week number and year.
 */
package app.calorie.model

data class CalorieWeekModel(
    val week: Int,
    val year: Int,
    val day: DayCalorieModel,
)
