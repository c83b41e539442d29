package diet.mapper2

import app.model.diet.FastingEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet

/**
 * FastingDietMapper for one diet or a list: the fasting settings of each diet become its fasting row.
 */
class FastingMapper {
    fun map(fastingDiet: FastingDiet): FastingEntity = FastingDietMapper().map(fastingDiet)

    fun map(fastingDiets: List<FastingDiet>): List<FastingEntity> = fastingDiets.map { map(it) }
}
