/*
 * Converts stored hated-food entities back into HatedFoods network models; map is not supported
 * and always throws UnsupportedOperationException.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel.mapper

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import mapper.BaseMapper

class HatedFoodsToViewModelMapper : BaseMapper<HatedFoods?, HatedFoodEntity>() {
    override fun map(foods: HatedFoods?): HatedFoodEntity {
        throw UnsupportedOperationException()
    }

    /**
     * Copies id, name and both timestamps from the entity; the fifth constructor argument is
     * always false, whatever the entity holds.
     */
    override fun reverseMap(entity: HatedFoodEntity): HatedFoods? {
        return entity?.let {
            HatedFoods(
                it.id,
                it.name,
                it.createdAt,
                it.updatedAt,
                false,
            )
        }
    }
}
