/*
 * Turns a network Disease into a DiseaseEntity for the local database, copying its id, name and
 * both timestamps.
 */
package diet.mapper

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import mapper.BaseMapper

class DiseaseMapper : BaseMapper<DiseaseEntity?, Disease?>() {
    override fun map(`object`: DiseaseEntity?): Disease? {
        val entity = `object` as DiseaseEntity?
        throw UnsupportedOperationException()
    }

    override fun reverseMap(`object`: Disease?): DiseaseEntity? {
        val disease = `object` as Disease?
        return if (disease == null) {
            null
        } else DiseaseEntity(disease._id, disease.name, disease.createdAt, disease.updatedAt)
    }
}
