/*
 * Extends BaseDao for TargetEntity with a count and a list query, both as RxJava Single.
 */
package app.diet.dao

import io.reactivex.Single
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity

interface TargetDao : BaseDao<TargetEntity> {
    fun countTargets(): Single<Int>

    fun observeTargets(): Single<List<TargetEntity>>
}
