/*
 * One day's calorie total, paired with its date as text and as a Long.
 */
package app.diet.calorie

data class DayCalorie(
    val persianDateTime: String,
    val dateTime: Long,
    val calorie: Int,
)
