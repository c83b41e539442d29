/*
 * Declares the data access type for FoodFactEntity, adding nothing beyond what BaseDao provides.
 */
package app.database.foodfact

import app.db.dao.BaseDao

interface FoodFactEntityDao : BaseDao<FoodFactEntity>
