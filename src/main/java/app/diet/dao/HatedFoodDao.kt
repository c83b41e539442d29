/*
 * Extends BaseDao for HatedFoodEntity with a count and a list query, both as Maybe.
 */
package app.diet.dao

import io.reactivex.Maybe
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity

interface HatedFoodDao : BaseDao<HatedFoodEntity> {
    fun countHatedFoods(): Maybe<Int>

    fun observeHatedFoods(): Maybe<List<HatedFoodEntity>>
}
