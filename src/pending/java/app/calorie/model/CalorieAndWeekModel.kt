package app.calorie.model

/**
 * One row of the calorie history: a week header or a day. Both default to null, so a row carries
 * only the part it shows.
 */
data class CalorieAndWeekModel(
    val week: WeekModel? = null,
    val day: DayCalorieModel? = null
)
