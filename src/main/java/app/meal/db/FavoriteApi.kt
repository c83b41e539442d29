package app.meal.db

import io.reactivex.Completable
import app.db.dao.BaseDao
import app.model.diet.FoodMealEntity

/**
 * Unlike the sibling DAOs here, both queries return Completable instead of Maybe.
 */
interface FavoriteApi : BaseDao<FoodMealEntity> {
    fun deleteByMealId(mealId: String): Completable

    fun deleteAllRows(): Completable

}
