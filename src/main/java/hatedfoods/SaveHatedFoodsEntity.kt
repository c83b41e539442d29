package hatedfoods

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity

/**
 * Writes the disliked foods to the local table; the result carries one row id per food.
 */
interface SaveHatedFoodsEntity {
    fun insertHatedFoods(hatedFoods: List<HatedFoodEntity>): Maybe<List<Long>>
}
