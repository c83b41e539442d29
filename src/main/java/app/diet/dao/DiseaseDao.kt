/*
 * Extends BaseDao for DiseaseEntity with a list query and a count, both as RxJava Maybe.
 */
package app.diet.dao

import io.reactivex.Maybe
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity

interface DiseaseDao : BaseDao<DiseaseEntity> {
    fun observeDiseases(): Maybe<List<DiseaseEntity>>

    fun countDiseases(): Maybe<Int>
}
