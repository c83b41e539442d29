package activitylevels

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel

/**
 * Writes the activity levels to the local table; the result carries one row id per level.
 */
interface SaveActivityLevelsEntity {
    fun insertActivityLevels(levels: List<ActivityLevel>): Maybe<List<Long>>
}
