package history

import org.junit.Assert.assertEquals
import org.junit.Test

/** The back-history of the bottom bar keeps at most its capacity, dropping the oldest tab first. */
class TabHistoryTest {

    @Test
    fun pastItsCapacityTheOldestVisitIsDropped() {
        val tabs = TabHistory(3)
        listOf(0, 2, 4, 1).forEach { tabs.history.add(it) }
        assertEquals(listOf(2, 4, 1), tabs.entries)
    }
}
