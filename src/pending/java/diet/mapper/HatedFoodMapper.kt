package diet.mapper

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import mapper.BaseMapper

/**
 * Only reverseMap converts.
 */
class HatedFoodMapper : BaseMapper() {
    override fun map(`object`: Any?): Any {
        // A wrong type fails here with ClassCastException. Any other input reaches the throw.
        val entity = `object` as HatedFoodEntity?
        throw UnsupportedOperationException()
    }

    override fun reverseMap(`object`: Any?): Any? {
        val hatedFoods = `object` as HatedFoods?
        return if (hatedFoods == null) {
            null
        } else HatedFoodEntity(
            hatedFoods._id, hatedFoods.name, hatedFoods.createdAt,
            hatedFoods.updatedAt
        )
    }
}
