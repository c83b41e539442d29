package app.database.dao

import app.db.dao.BaseDao
import io.reactivex.Single

interface GarriFenDao : BaseDao<RecentlyFoodEntity> {

  /**
   * Filters by a String date and an Int meal, while the entity stores a Long date and a String
   * meal.
   */
  fun observeRecentFoods(date: String, meal: Int): Single<List<RecentlyFoodEntity>>
}
