package app.db.dao

import ae.a_2
import ae.f_2
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    /**
     * REPLACE overwrites a row with a conflicting key instead of failing; the result carries the
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T): f_2<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<T>): f_2<List<Long>>

    @Delete
    fun delete(entity: T): a_2

    @Delete
    fun deleteAll(entities: List<T>): a_2

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T): a_2

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(entities: List<T>): a_2
}
