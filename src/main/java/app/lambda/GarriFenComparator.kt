/*
 * Orders recent-food entities by date, newest first: date 200 sorts before date 100.
 */
package app.lambda

import app.database.dao.RecentlyFoodEntity

class GarriFenComparator<T : RecentlyFoodEntity?> : Comparator<RecentlyFoodEntity> {
    override fun compare(o1: RecentlyFoodEntity, o2: RecentlyFoodEntity): Int {
        return compareValues(o2.date, o1.date)
    }
}
