/*
 * Groups a day's meal entries under a single Long date value.
 */
package app.calorie.model

data class DayCalorieModel(
    val date: Long,
    val meals: List<DayVelneNexModel>,
)
