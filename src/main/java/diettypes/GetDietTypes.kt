package diettypes

import io.reactivex.Maybe
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * Stores the fasting settings of the given diets (a fasting diet type carries them); the result
 * carries the row ids.
 */
interface GetDietTypes {
    fun set(diets: List<Data>): Maybe<List<Long>>
}
