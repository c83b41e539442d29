package activitylevels

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel

/**
 * The activity levels kept in the local table.
 */
interface GetActivityLevelsEntity {
    fun getAll(): Maybe<List<ActivityLevel>>
}
