package app.fragment2

import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import org.junit.Assert.assertEquals
import org.junit.Test

/** The water history charts (day, week, month) sort logs oldest first, then read first() and last() as their range. */
class WaterLogComparatorsTest {

    private fun log(date: Long) = WaterLog("w$date", 250, "", "", true, date)

    @Test
    fun eachChartSortsOldestFirst() {
        val comparators = mapOf<String, Comparator<WaterLog>>(
            "day" to WaterLogDateComparator(),
            "week" to WaterLogDateSortComparator(),
            "month" to WaterLogDateOrderComparator(),
        )
        comparators.forEach { (chart, comparator) ->
            val logs = mutableListOf(log(3_000), log(1_000), log(2_000))
            logs.sortWith(comparator)
            assertEquals(chart, listOf(1_000L, 2_000L, 3_000L), logs.map { it.date })
        }
    }
}
