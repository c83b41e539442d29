package app.weightlog

import app.weight3.WeightLogEntity
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import org.junit.Assert.assertEquals
import org.junit.Test
import weightlog.WeightLogDateComparator

/**
 * The weight history chart fills its days from logs sorted oldest first (WeightLogsMapper, WeightLogFiller);
 * the weight share card takes the newest log first (weightlog.WeightLogMapper).
 */
class WeightLogOrderTest {

    private fun entity(date: Long) = WeightLogEntity("e$date", 70f, "", "", date, true)

    @Test
    fun theChartReadsOldestFirstAndTheShareCardNewestFirst() {
        val stored = listOf(entity(2_000), entity(3_000), entity(1_000))
        assertEquals(listOf(1_000L, 2_000L, 3_000L), stored.sortedWith(EntryDateComparator()).map { it.date })
        assertEquals(listOf(3_000L, 2_000L, 1_000L), stored.sortedWith(WeightLogDateComparator()).map { it.date })

        val remote = listOf(WeightLog("b", 71f, 2_000, "", ""), WeightLog("a", 70f, 1_000, "", ""))
        assertEquals(listOf("a", "b"), remote.sortedWith(DateComparator()).map { it.id })
    }
}
