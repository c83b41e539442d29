package app.diet.dao

import rx.Single
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity

/**
 * Both queries return Single, so each gives one result rather than following later changes.
 */
interface HatedFoodDao : BaseDao<HatedFoodEntity> {
    fun countHatedFoods(): Single<Int>

    fun observeHatedFoods(): Single<List<HatedFoodEntity>>
}
