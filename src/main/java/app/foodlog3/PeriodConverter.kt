/*
 * Maps a period name to a fixed number, and unknown names get the "day" value.
 */
package app.foodlog3

class PeriodConverter {

    fun periodToDays(period: String): Int {
        return when (period) {
            "day" -> 4
            "week" -> 28
            "month" -> 120
            else -> 4
        }
    }

}
