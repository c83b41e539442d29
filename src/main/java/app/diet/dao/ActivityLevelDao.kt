/*
 * Extends BaseDao for ActivityLevel with a list query and a count, both as RxJava Single.
 */
package app.diet.dao

import io.reactivex.Single
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel

interface ActivityLevelDao : BaseDao<ActivityLevel> {
    fun observeActivityLevels(): Single<List<ActivityLevel>>

    fun countActivityLevels(): Single<Int>
}
