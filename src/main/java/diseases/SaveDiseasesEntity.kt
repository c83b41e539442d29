package diseases

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity

/**
 * Writes the diseases to the local table; the result carries one row id per disease.
 */
interface SaveDiseasesEntity {
    fun insertDiseases(diseases: List<DiseaseEntity>): Maybe<List<Long>>
}
