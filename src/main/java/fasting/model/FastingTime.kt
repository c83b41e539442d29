package fasting.model

/**
 * A time of day picked for hourly fasting. day is 0 for yesterday (or any earlier day) and 1 for
 * today or later; hour and minute are the wall-clock fields.
 */
data class FastingTime(var day: Int, var hour: Int, var minute: Int)
