/*
 * Generic Room DAO contract that gives any entity single and batch insert, delete and update,
 * returned as an RxJava Maybe or Completable.
 */
package app.db.dao

import io.reactivex.Completable
import io.reactivex.Maybe
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    /**
     * With REPLACE, a row with a clashing key is replaced, and the Maybe emits the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<T>): Maybe<List<Long>>

    @Delete
    fun delete(entity: T): Completable

    @Delete
    fun deleteAll(entities: List<T>): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(entities: List<T>): Completable
}
