package app.packages.db

import androidx.room.Dao
import app.db.dao.BaseDao

/**
 * Offers only the BaseDao operations; package foods are read through ObnoLiaDao's
 * relations.
 */
@Dao
interface ObnoLiaFoodDao : BaseDao<ObnoLiaFoodEntity>
