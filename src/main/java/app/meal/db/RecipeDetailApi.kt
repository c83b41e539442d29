/*
 * DAO for DietMealRatioEntity rows, using only the operations BaseDao declares.
 */
package app.meal.db

import app.db.dao.BaseDao
import app.model.diet.DietMealRatioEntity

interface RecipeDetailApi : BaseDao<DietMealRatioEntity>
