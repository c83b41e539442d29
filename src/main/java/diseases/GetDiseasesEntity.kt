package diseases

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity

/**
 * The diseases kept in the local table.
 */
interface GetDiseasesEntity {
    fun getDiseases(): Maybe<List<DiseaseEntity>>
}
