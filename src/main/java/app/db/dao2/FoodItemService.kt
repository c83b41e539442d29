package app.db.dao2

import ae.f_2
import app.data.entity.RecentlyExerciseEntity
import app.db.dao.BaseDao

/**
 * Data access for RecentlyExerciseEntity rows, adding one read that takes an Int limit.
 */
interface FoodItemService : BaseDao<RecentlyExerciseEntity> {

    fun fetchByCount(limit: Int): f_2<List<RecentlyExerciseEntity>>

}
