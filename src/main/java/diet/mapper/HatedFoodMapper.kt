/*
 * Turns a network HatedFoods model into a HatedFoodEntity for storage, copying the id, name,
 * creation time and update time.
 */
package diet.mapper

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import mapper.BaseMapper

class HatedFoodMapper : BaseMapper<HatedFoodEntity?, HatedFoods?>() {
    override fun map(`object`: HatedFoodEntity?): HatedFoods? {
        val entity = `object` as HatedFoodEntity?
        throw UnsupportedOperationException()
    }

    override fun reverseMap(`object`: HatedFoods?): HatedFoodEntity? {
        val hatedFoods = `object` as HatedFoods?
        return if (hatedFoods == null) {
            null
        } else HatedFoodEntity(
            hatedFoods._id, hatedFoods.name, hatedFoods.createdAt,
            hatedFoods.updatedAt
        )
    }
}
