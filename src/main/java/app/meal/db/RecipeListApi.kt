/*
 * DAO for RecentlyPackageMealItemEntity rows, relying only on inherited BaseDao operations.
 */
package app.meal.db

import app.db.dao.BaseDao
import app.recent.packages.RecentlyPackageMealItemEntity

interface RecipeListApi: BaseDao<RecentlyPackageMealItemEntity>
