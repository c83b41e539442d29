/*
 * Orders recent exercise entries newest first, because it compares the second entry's date against
 * the first's.
 */
package app.exercise.search

import app.data.entity.RecentlyExerciseEntity

class GarriFenComparator<T> : Comparator<RecentlyExerciseEntity> {
  override fun compare(o1: RecentlyExerciseEntity, o2: RecentlyExerciseEntity): Int {
    return compareValues(o2.date, o1.date)
  }
}
