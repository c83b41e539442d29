/*
 * Turns a network diet record into the local DietEntity. Only reverseMap works; map always throws
 * UnsupportedOperationException.
 */
package diet.mapper2

import app.model.diet.DietEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class DataToDietModelMapper : BaseMapper<DietEntity, Data>() {

    override fun map(value: DietEntity): Data {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: Data): DietEntity {
        // Fields are copied one to one. When data.type is null, the entity is marked personal and
        // gets the fixed fallback title. isPersonal also defaults to true when a type exists but
        // its flag is null.
        return DietEntity(
            id = data.id,
            activity = data.activity,
            calorie = data.calorie,
            difficulty = data.difficulty,
            goal = data.goal,
            startWeight = data.startWeight,
            isCanceled = data.isCanceled,
            deleted = data.deleted,
            diseases = data.diseases,
            hatedFoods = data.hatedFoods,
            specialTypes = data.specialTypes,
            breastFeedingDate = data.breastFeedingDate,
            pregnancyDate = data.pregnancyDate,
            startDate = data.startDate,
            endDate = data.endDate,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            isPersonal = data.type?.isPersonal ?: true,
            dietTitle = data.type?.name ?: "رژیم شخصی سازی شده"
        )
    }
}
