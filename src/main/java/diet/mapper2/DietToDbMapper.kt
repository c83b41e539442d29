package diet.mapper2

import app.model.diet.DietEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * A generated diet (one or a list) as diet rows, through DataToDietModelMapper.
 */
class DietToDbMapper {
    fun reverseMap(diet: Data): DietEntity = DataToDietModelMapper().reverseMap(diet)

    fun reverseMap(diets: List<Data>): List<DietEntity> = diets.map { reverseMap(it) }
}
