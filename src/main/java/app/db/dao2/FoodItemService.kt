/*
 * Data access contract for recent exercise entities, adding a fetch capped at a given count.
 */
package app.db.dao2

import io.reactivex.Maybe
import app.data.entity.RecentlyExerciseEntity
import app.db.dao.BaseDao

interface FoodItemService : BaseDao<RecentlyExerciseEntity> {

    fun fetchByCount(limit: Int): Maybe<List<RecentlyExerciseEntity>>

}
