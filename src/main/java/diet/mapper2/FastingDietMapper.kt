/*
 * Converts fasting settings between the network FastingDiet and the stored FastingEntity, and both
 * directions work. DietDataMapper uses reverseMap to attach the stored fasting data to an outgoing
 * diet.
 */
package diet.mapper2

import app.model.diet.FastingEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet

class FastingDietMapper : BaseMapper<FastingDiet, FastingEntity>() {
    override fun map(value: FastingDiet): FastingEntity {
        return FastingEntity(
            dietId = value.dietId!!,
            name = value.name,
            fasting = value.fasting,
            fastingTime = value.fastingTime,
            fastingDays = value.fastingDays,
            fastingCalorie = value.fastingCalorie,
            type = value.type,
        ).apply {
            // Only a positive id is copied. A null, zero or negative id leaves _id at whatever
            // FastingEntity sets by default.
            if (value.id != null && value.id!! > 0) {
                this._id = value.id!!
            }
        }
    }

    override fun reverseMap(data: FastingEntity): FastingDiet {
        // In this direction the stored _id is copied to id without any check.
        return FastingDiet(
            id = data._id,
            fastingCalorie = data.fastingCalorie,
            fasting = data.fasting,
            fastingDays = data.fastingDays,
            fastingTime = data.fastingTime,
            name = data.name,
            type = data.type,
            dietId = data.dietId
        )
    }
}
