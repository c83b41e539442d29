package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.DayWithMealList
import app.model.diet.DietDayEntity

/**
 * Lookups of DietDayEntity rows by their id, or by diet id and, for some, day.
 */
interface RecipeLookupApi : BaseDao<DietDayEntity> {
    fun countElviTiaDays(dietId: String): Maybe<Int>

    fun getIngredientSearch(
        name: String,
        type: String
    ): Maybe<DayWithMealList>

    fun getDietDay(id: String): Maybe<DietDayEntity>


    fun findDietDay(dietId: String, day: String): Maybe<DietDayEntity>

}
