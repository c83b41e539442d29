/*
 * Pairs a meal string with its integer calorie amount for one entry.
 */
package app.calorie.model

data class DayVelneNexModel(
    val meal: String,
    val calorie: Int,
)
