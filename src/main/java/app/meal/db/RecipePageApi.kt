/*
 * DAO for RecentlyPackageEntity rows, adding one paged read query.
 */
package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.recent.packages.RecentlyPackageEntity
import app.recent.packages.RecentlyPackageWithMealList

interface RecipePageApi : BaseDao<RecentlyPackageEntity> {
    /**
     * Takes a category id, a query string and an offset, and completes empty or emits a single
     * list.
     */
    fun getRecipesPage(
        categoryId: String, query: String,
        offset: Int
    ): Maybe<List<RecentlyPackageWithMealList>>

}
