package grocery.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GroceryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<GroceryEntity>): List<Long>

    @Query("SELECT * FROM grocery WHERE _id  IN(:usuals)")
    suspend fun getGroceriesByIds(usuals: List<String>): List<GroceryEntity>

    /**
     * The number of the given ids already stored.
     */
    @Query("SELECT COUNT(_id) FROM grocery WHERE _id  IN(:items)")
    suspend fun countGroceriesByIds(items: List<String>): Int?
}
