package diet.mapper

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import mapper.BaseMapper

/**
 * Only reverseMap converts.
 */
class DiseaseMapper : BaseMapper() {
    override fun map(`object`: Any?): Any {
        // A wrong type fails here with ClassCastException. A null or valid argument still reaches
        // the throw.
        val entity = `object` as DiseaseEntity?
        throw UnsupportedOperationException()
    }

    override fun reverseMap(`object`: Any?): Any? {
        val disease = `object` as Disease?
        return if (disease == null) {
            null
        } else DiseaseEntity(disease._id, disease.name, disease.createdAt, disease.updatedAt)
    }
}
