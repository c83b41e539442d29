/*
 * Room data access for the waterLog table. The constructor builds three statement adapters once,
 * and they turn a log entity into bound INSERT, DELETE and UPDATE statements. Each query and write
 * method wraps its work in a Callable that runs only when the returned RxJava Maybe or Completable
 * is subscribed. Writes run inside a transaction on the shared database, either inline or in the
 * separate callable classes that read this object's public fields. Reads run a pre-bound query and
 * map each cursor row into a log entity with the same six columns.
 */
package app.water.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class WaterLogDaoImpl implements WaterLogDao {
   /**
    * Shared by all adapters and callables; each write begins and ends its own transaction on it.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter<IxlaLorInfo> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<IxlaLorInfo> deletionAdapter;
   public final EntityDeletionOrUpdateAdapter<IxlaLorInfo> updateAdapter;

   public WaterLogDaoImpl(RoomDatabase database) {
      this.database = database;
      // Built once and reused: the SQL from createQuery is compiled once, and bind fills it again
      // for each entity.
      this.insertionAdapter = new EntityInsertionAdapter<IxlaLorInfo>(database) {
         @Override
         public String createQuery() {
            // On a constraint conflict the existing row is replaced instead of the insert failing.
            return "INSERT OR REPLACE INTO `waterLog` (`id`,`amount`,`createdAt`,`updatedAt`,`date`,`isSend`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, IxlaLorInfo value) {
            // Parameter positions are 1-based and follow the column list: 1 id, 2 amount, 3
            // createdAt, 4 updatedAt, 5 date, 6 isSend. Null strings go through bindNull because
            // bindString does not accept null.
            if (value.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.id);
            }

            statement.bindLong(2, value.amount);
            if (value.createdAt == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.createdAt);
            }

            if (value.updatedAt == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.updatedAt);
            }

            statement.bindLong(5, value.date);
            // The boolean is stored as an integer, 1 for true and 0 for false, and the readers
            // below turn it back with != 0.
            statement.bindLong(6, value.isSend ? 1 : 0);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IxlaLorInfo>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `waterLog` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, IxlaLorInfo value) {
            // A null id makes the statement compare id = NULL, which SQL never treats as true, so
            // no row is deleted.
            if (value.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.id);
            }

         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<IxlaLorInfo>(database) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation fail this statement and back out its changes.
            // The id is both written and used to find the row, so the row keeps its key; a null id
            // matches no row.
            return "UPDATE OR ABORT `waterLog` SET `id` = ?,`amount` = ?,`createdAt` = ?,`updatedAt` = ?,`date` = ?,`isSend` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, IxlaLorInfo value) {
            if (value.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.id);
            }

            statement.bindLong(2, value.amount);
            if (value.createdAt == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.createdAt);
            }

            if (value.updatedAt == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.updatedAt);
            }

            statement.bindLong(5, value.date);
            statement.bindLong(6, value.isSend ? 1 : 0);
            // the id again for the WHERE clause
            if (value.id == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.id);
            }

         }
      };
   }

   @Override
   public Completable delete(IxlaLorInfo logEntity) {
      // Only builds the deferred work; nothing touches the database until the Completable is
      // subscribed, and each subscription runs the delete again.
      DeleteWaterLogCallable deleteWaterLogCallable = new DeleteWaterLogCallable(this, logEntity);
      return Completable.fromCallable(deleteWaterLogCallable);
   }

   @Override
   public Maybe<IxlaLorInfo> getFirstLogBetween(long start, long end) {
      // The query is acquired and bound once, when this method is called, and every subscription
      // of the returned Maybe reuses it. BETWEEN includes both ends, so start 100 and end 200
      // match dates 100, 150 and 200.
      final RoomSQLiteQuery connection = RoomSQLiteQuery.acquire("SELECT * FROM waterLog WHERE date BETWEEN ? AND ?", 2);
      connection.bindLong(1, start);
      connection.bindLong(2, end);
      Callable getFirstLogBetweenCallable = new Callable<IxlaLorInfo>() {
         @Override
         public IxlaLorInfo call() throws Exception {
            // The false flag means the cursor is not copied into memory first, and no cancellation
            // signal is passed.
            Cursor cursor = DBUtil.query(WaterLogDaoImpl.this.database, connection, false, null);

            IxlaLorInfo result;
            try {
               // Columns are looked up by name, so the mapping does not depend on column order,
               // and a missing column throws at once instead of reading the wrong data.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
               // With no ORDER BY, the first row is whichever SQLite returns first, and any
               // further matches are ignored.
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  int amount = cursor.getInt(amountIndex);
                  String createdAt;
                  if (cursor.isNull(createdAtIndex)) {
                     createdAt = null;
                  } else {
                     createdAt = cursor.getString(createdAtIndex);
                  }

                  String updatedAt;
                  if (cursor.isNull(updatedAtIndex)) {
                     updatedAt = null;
                  } else {
                     updatedAt = cursor.getString(updatedAtIndex);
                  }

                  long date = cursor.getLong(dateIndex);
                  // Returning inside try still runs the finally block, so the cursor is closed on
                  // every path.
                  return new IxlaLorInfo(id, amount, createdAt, updatedAt, date, cursor.getInt(isSendIndex) != 0);
               }

               // No match gives null, which Maybe.fromCallable turns into an empty completion
               // instead of an error.
               result = null;
            } finally {
               cursor.close();
            }

            return result;
         }

         // hands the query back to Room's pool once the callable is collected
         @Override
         public void finalize() {
            connection.release();
         }
      };
      return Maybe.fromCallable(getFirstLogBetweenCallable);
   }

   @Override
   public Maybe<List<IxlaLorInfo>> getGroupedLogsBetween(long start, long end) {
      // GROUP BY date gives one row per distinct date, with the other columns taken from a row of
      // that group chosen by SQLite, and ORDER BY sorts the dates in ascending order. For stored
      // dates 5, 5 and 7 the result holds two entities.
      final RoomSQLiteQuery connection = RoomSQLiteQuery.acquire("SELECT * FROM waterLog WHERE date BETWEEN ? AND ? GROUP BY date ORDER BY date", 2);
      connection.bindLong(1, start);
      connection.bindLong(2, end);
      Callable getGroupedLogsBetweenCallable = new Callable<List<IxlaLorInfo>>() {
         @Override
         public List<IxlaLorInfo> call() throws Exception {
            Cursor cursor = DBUtil.query(WaterLogDaoImpl.this.database, connection, false, null);

            List result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
               // Sized from the row count so the list need not grow. With no rows it stays empty,
               // and the Maybe emits that empty list instead of completing empty.
               ArrayList logs = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  int amount = cursor.getInt(amountIndex);
                  String createdAt;
                  if (cursor.isNull(createdAtIndex)) {
                     createdAt = null;
                  } else {
                     createdAt = cursor.getString(createdAtIndex);
                  }

                  String updatedAt;
                  if (cursor.isNull(updatedAtIndex)) {
                     updatedAt = null;
                  } else {
                     updatedAt = cursor.getString(updatedAtIndex);
                  }

                  long date = cursor.getLong(dateIndex);
                  boolean isSend;
                  if (cursor.getInt(isSendIndex) != 0) {
                     isSend = true;
                  } else {
                     isSend = false;
                  }

                  IxlaLorInfo log = new IxlaLorInfo(id, amount, createdAt, updatedAt, date, isSend);
                  logs.add(log);
               }

               result = logs;
            } finally {
               cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            connection.release();
         }
      };
      return Maybe.fromCallable(getGroupedLogsBetweenCallable);
   }

   @Override
   public Maybe<Long> getLastSentDate() {
      // Takes the highest date among rows flagged as sent; no parameters are bound, hence the
      // count of 0.
      final RoomSQLiteQuery connection = RoomSQLiteQuery.acquire("SELECT date FROM waterLog WHERE isSend = 1 ORDER BY date DESC LIMIT 1", 0);
      Callable getLastSentDateCallable = new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            Long noDate = null;
            Cursor cursor = DBUtil.query(WaterLogDaoImpl.this.database, connection, false, null);

            Long result;
            try {
               // Checks both that a row exists and that its date is not NULL, so a missing row or
               // a NULL date gives null and the Maybe completes empty instead of emitting 0.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  result = cursor.getLong(0);
                  return result;
               }

               result = noDate;
            } finally {
               cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            connection.release();
         }
      };
      return Maybe.fromCallable(getLastSentDateCallable);
   }

   @Override
   public Maybe<List<IxlaLorInfo>> getUnsentLogs() {
      // The explicit aliased column list fixes the column order that the positional reads below
      // rely on. Only rows with isSend 0, those not flagged as sent, are returned.
      final RoomSQLiteQuery connection = RoomSQLiteQuery.acquire("SELECT `waterLog`.`id` AS `id`, `waterLog`.`amount` AS `amount`, `waterLog`.`createdAt` AS `createdAt`, `waterLog`.`updatedAt` AS `updatedAt`, `waterLog`.`date` AS `date`, `waterLog`.`isSend` AS `isSend` FROM waterLog WHERE  isSend = 0", 0);
      Callable getUnsentLogsCallable = new Callable<List<IxlaLorInfo>>() {
         @Override
         public List<IxlaLorInfo> call() throws Exception {
            Cursor cursor = DBUtil.query(WaterLogDaoImpl.this.database, connection, false, null);

            List result;
            try {
               // No unsent rows yields an empty list, which is emitted as a value.
               ArrayList logs = new ArrayList(cursor.getCount());

               // columns are read by position, in the order of the SELECT list
               while(cursor.moveToNext()) {
                  String id;
                  if (cursor.isNull(0)) {
                     id = null;
                  } else {
                     id = cursor.getString(0);
                  }

                  int amount = cursor.getInt(1);
                  String createdAt;
                  if (cursor.isNull(2)) {
                     createdAt = null;
                  } else {
                     createdAt = cursor.getString(2);
                  }

                  String updatedAt;
                  if (cursor.isNull(3)) {
                     updatedAt = null;
                  } else {
                     updatedAt = cursor.getString(3);
                  }

                  long date = cursor.getLong(4);
                  boolean isSend;
                  if (cursor.getInt(5) != 0) {
                     isSend = true;
                  } else {
                     isSend = false;
                  }

                  IxlaLorInfo log = new IxlaLorInfo(id, amount, createdAt, updatedAt, date, isSend);
                  logs.add(log);
               }

               result = logs;
            } finally {
               cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            connection.release();
         }
      };
      return Maybe.fromCallable(getUnsentLogsCallable);
   }

   @Override
   public Maybe<List<Long>> insertAll(List<? extends IxlaLorInfo> list) {
      // Follows the same transaction steps as the separate insert callables, written inline in an
      // anonymous class that captures the list argument. All rows commit together or none do.
      Callable insertAllCallable = new Callable<List<Long>>() {
         @Override
         public List<Long> call() throws Exception {
            WaterLogDaoImpl.this.database.assertNotSuspendingTransaction();
            WaterLogDaoImpl.this.database.beginTransaction();

            List ids;
            try {
               // Returns one row id per list element, in list order.
               ids = WaterLogDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
               WaterLogDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               WaterLogDaoImpl.this.database.endTransaction();
            }

            return ids;
         }
      };
      return Maybe.fromCallable(insertAllCallable);
   }

   @Override
   public Maybe<Long> insert(IxlaLorInfo equal) {
      // Emits the new row id; a failing insert surfaces as an error from the Maybe.
      InsertWaterLogCallable insertWaterLogCallable = new InsertWaterLogCallable(this, equal);
      return Maybe.fromCallable(insertWaterLogCallable);
   }

   public Maybe<List<Long>> insert(IxlaLorInfo[] equal) {
      // Array form of insert: the separate callable inserts the whole array in one transaction.
      InsertWaterLogsCallable insertWaterLogsCallable = new InsertWaterLogsCallable(this, equal);
      return Maybe.fromCallable(insertWaterLogsCallable);
   }

   @Override
   public Completable update(IxlaLorInfo value) {
      // Completes with no value once the update transaction commits; an aborted update surfaces as
      // an error.
      UpdateWaterLogCallable updateWaterLogCallable = new UpdateWaterLogCallable(this, value);
      return Completable.fromCallable(updateWaterLogCallable);
   }
}
