package app.database.dao

import app.db.dao.BaseDao
import io.reactivex.Maybe

interface GarriFenDao : BaseDao<RecentlyFoodEntity> {

  /**
   * The latest foods of a meal, newest first, at most limit of them.
   */
  fun observeRecentFoods(meal: String, limit: Int): Maybe<List<RecentlyFoodEntity>>
}
