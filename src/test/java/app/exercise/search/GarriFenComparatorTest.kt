package app.exercise.search

import app.data.entity.RecentlyExerciseEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Recent exercises are sorted newest first; SearchExerciseFragment then deletes the entries past recentlyCount. */
class GarriFenComparatorTest {

    private fun recent(date: Long) = RecentlyExerciseEntity("x$date", "walk", 3.5f, "", "", date)

    @Test
    fun theNewestComeFirstSoTrimmingDropsTheOldest() {
        val recents = mutableListOf(recent(1_000), recent(3_000), recent(2_000))
        recents.sortWith(GarriFenComparator<Any>())
        // with a recentlyCount of 2, the entry at index 2 is the one deleted
        assertEquals(listOf(3_000L, 2_000L), recents.take(2).map { it.date })
        assertEquals(1_000L, recents[2].date)
    }
}
