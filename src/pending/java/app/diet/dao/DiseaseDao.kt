package app.diet.dao

import rx.Single
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity

/**
 * Both queries return Single, so each gives one result rather than following later changes.
 */
interface DiseaseDao : BaseDao<DiseaseEntity> {
    fun observeDiseases(): Single<List<DiseaseEntity>>

    fun countDiseases(): Single<Int>
}
