package activitylevels

import io.reactivex.Maybe

/**
 * How many activity levels the local table holds.
 */
interface GetActivityLevelsCountEntity {
    fun activityLevel(): Maybe<Int>
}
