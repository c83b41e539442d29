/*
 * Implements TargetDao on a Room database with SQL for the target table. Three adapters built in
 * init hold the insert, delete and update statements and bind a TargetEntity's fields by position,
 * and the list methods run them in one transaction. Every method returns an RxJava Single, Maybe
 * or Completable, so no SQL runs until subscription, and then it runs on the subscriber's thread.
 * pageOrders is stored as the text JsonUtils.toJson2 gives and is read back with Gson.
 */
package app.diet.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.gson.IntListTypeToken
import app.gson.JsonUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import com.google.gson.Gson
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import java.util.concurrent.Callable

class TargetDaoImpl(
  database: RoomDatabase
) : TargetDao {
  /**
   * Shared by the three adapters and by every query and transaction below.
   */
  val __db: RoomDatabase

  val __insertionAdapterOfTargetEntity: EntityInsertionAdapter<TargetEntity>

  val __deletionAdapterOfTargetEntity: EntityDeletionOrUpdateAdapter<TargetEntity>

  val __updateAdapterOfTargetEntity: EntityDeletionOrUpdateAdapter<TargetEntity>

  init {
    this.__db = database
    // nullif(?, 0) sends id 0 as NULL and id 5 as 5. OR REPLACE replaces a row that collides on a
    // unique key instead of failing the insert.
    this.__insertionAdapterOfTargetEntity = object : EntityInsertionAdapter<TargetEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `target` (`id`,`title`,`emoji`,`goal`,`pageOrders`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: TargetEntity) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        if (entity.emoji == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.emoji)
        }
        if (entity.goal == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.goal)
        }
        // A null result from JsonUtils.toJson2 is stored as NULL, and observeTargets parses this
        // column back with Gson.
        val _tmp: String? = JsonUtils.toJson2(entity.pageOrders)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
      }
    }
    this.__deletionAdapterOfTargetEntity = object : EntityDeletionOrUpdateAdapter<TargetEntity>(__db)
        {
      // Matches on id alone, so the entity's other fields do not affect which row is deleted.
      override fun createQuery(): String = "DELETE FROM `target` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: TargetEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfTargetEntity = object : EntityDeletionOrUpdateAdapter<TargetEntity>(__db)
        {
      // Parameters 1 and 6 both carry entity.id, so the row is found by its id and keeps it. OR
      // ABORT stops the statement on a constraint violation.
      override fun createQuery(): String =
          "UPDATE OR ABORT `target` SET `id` = ?,`title` = ?,`emoji` = ?,`goal` = ?,`pageOrders` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: TargetEntity) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        if (entity.emoji == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.emoji)
        }
        if (entity.goal == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.goal)
        }
        val _tmp: String? = JsonUtils.toJson2(entity.pageOrders)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  override fun countTargets(): Single<Int> {
    // COUNT always returns one row, so moveToFirst succeeds, and 3 rows with non-null id give 3.
    val _sql: String = "SELECT COUNT(id) FROM target"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return Single.fromCallable(object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query only once this callable is garbage collected, since each
      // subscription reruns call with the same statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun observeTargets(): Single<List<TargetEntity>> {
    val _sql: String =
        "SELECT `target`.`id` AS `id`, `target`.`title` AS `title`, `target`.`emoji` AS `emoji`, `target`.`goal` AS `goal`, `target`.`pageOrders` AS `pageOrders` FROM target"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return Single.fromCallable(object : Callable<List<TargetEntity>> {
      public override fun call(): List<TargetEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are read by position, which the SELECT fixes as id, title, emoji, goal and
          // pageOrders at 0 to 4. An empty table gives an empty list.
          val _result: MutableList<TargetEntity> = ArrayList<TargetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: TargetEntity
            val _tmpId: Int = _cursor.getInt(0)
            val _tmpTitle: String?
            if (_cursor.isNull(1)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(1)
            }
            val _tmpEmoji: String?
            if (_cursor.isNull(2)) {
              _tmpEmoji = null
            } else {
              _tmpEmoji = _cursor.getString(2)
            }
            val _tmpGoal: String?
            if (_cursor.isNull(3)) {
              _tmpGoal = null
            } else {
              _tmpGoal = _cursor.getString(3)
            }
            val _tmpPageOrders: List<Int>
            val _tmp: String?
            if (_cursor.isNull(4)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(4)
            }
            // A new Gson is created for each row and parses the stored text with the
            // IntListTypeToken type.
            _tmpPageOrders = Gson().fromJson(_tmp, IntListTypeToken().type)
            // title, emoji and goal must be non-null in every row, because !! throws on a NULL
            // column and fails the whole Single.
            _item = TargetEntity(_tmpId,_tmpTitle!!,_tmpEmoji!!,_tmpGoal!!,_tmpPageOrders)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * DeleteTargetCallable is built now with this DAO and the entity, but it runs only on
   * subscription.
   */
  override fun delete(entity: TargetEntity): Completable = Completable.fromCallable(
      DeleteTargetCallable(this, entity),
  )

  override fun insert(entity: TargetEntity): Maybe<Long> = Maybe.fromCallable(
      InsertTargetCallable(this, entity),
  )

  override fun insertAll(entities: List<TargetEntity>): Maybe<List<Long>> =
      Maybe.fromCallable(object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      // Throws if this thread is inside a suspending Room transaction, where this blocking
      // transaction must not start.
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
        // Ids come back in the order of entities. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the whole batch back.
        val _result: List<Long> = __insertionAdapterOfTargetEntity.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override fun update(entity: TargetEntity): Completable = Completable.fromCallable(
      UpdateTargetCallable(this, entity),
  )

  /**
   * Not part of TargetDao. A call with one entity resolves to insert(entity), since Kotlin prefers
   * the non-vararg overload.
   */
  fun insert(vararg entities: TargetEntity): Maybe<List<Long>> = Maybe.fromCallable(
      InsertTargetsCallable(this, entities),
  )

  override fun deleteAll(entities: List<TargetEntity>): Completable =
      Completable.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
        // Runs the DELETE once per entity inside the one transaction, so either every matching row
        // is deleted or, on an exception, none is.
        __deletionAdapterOfTargetEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override fun updateAll(entities: List<TargetEntity>): Completable =
      Completable.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
        // Follows the same all-or-nothing rule as deleteAll, and the changed-row count that
        // handleMultiple returns is dropped.
        __updateAdapterOfTargetEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
