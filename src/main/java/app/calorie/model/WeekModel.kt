/*
 * Identifies a week by its week number together with its year.
 */
package app.calorie.model

data class WeekModel(
    val week: Int,
    val year: Int,
)
