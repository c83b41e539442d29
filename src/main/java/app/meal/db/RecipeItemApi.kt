/*
 * DAO for FastingEntity rows, adding nothing to the inherited BaseDao operations.
 */
package app.meal.db

import app.db.dao.BaseDao
import app.model.diet.FastingEntity

interface RecipeItemApi : BaseDao<FastingEntity>
