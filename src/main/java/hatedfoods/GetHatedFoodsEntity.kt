package hatedfoods

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity

/**
 * The disliked foods kept in the local table.
 */
interface GetHatedFoodsEntity {
    fun getHatedFoods(): Maybe<List<HatedFoodEntity>>
}
