/*
 * Reads and writes rows of the dietDay table through Room, and exposes each operation as an RxJava
 * Maybe or Completable that touches the database only when subscribed. Writes go through three
 * adapters built once in the constructor and run inside inTransaction, so each write commits whole
 * or rolls back. The single-row reads bind their arguments up front, map one cursor row to a
 * DietDayEntity, and complete empty when no row matches. getIngredientSearch loads a nested graph
 * in one transaction: a day, its meals, each meal's foods and food_meal rows, and each food's unit
 * ratios, units and facts. Each relation loader takes a map keyed by parent id, fills the values
 * in place, and splits large key sets into batches of 999.
 */
package app.meal.db;

import android.database.Cursor;

import app.gson.Converters;
import app.model.diet.DayWithMealList;
import app.model.diet.DietDayEntity;
import app.model.diet.FoodMealEntity;
import app.model.diet.MealEntity;
import app.model.diet.MealWithFoodList;
import app.database.dao.FoodEntity;
import app.database.dao.FoodWithFactsAndUnitRatio;
import app.database.foodfact.FoodFactEntity;
import app.data.foodunitratio.FoodUnitRatioEntity;
import app.data.foodunitratio.FoodUnitRatioWithUnit;
import app.data.unit.UnitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements RecipeLookupApi against the RoomDatabase given to the constructor. The query methods
 * and relation loaders all run through the __db field, and the write methods run through the three
 * adapter fields.
 */
public final class DietDayDaoImpl implements RecipeLookupApi {
  /**
   * Every query, cursor and transaction in this class runs on this database, and the three
   * adapters below are bound to it as well.
   */
  public final androidx.room.RoomDatabase __db;

  /**
   * This is an upsert adapter. With INSERT OR REPLACE, a row whose key already exists is replaced
   * instead of failing with a constraint error, so insert also overwrites.
   */
  public final androidx.room.EntityInsertionAdapter<DietDayEntity> __insertionAdapterOfDietDay;

  /**
   * Deletes by id only, and binds no other field of the passed entity.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<DietDayEntity> __deletionAdapterOfDietDay;

  /**
   * Rewrites all four columns of the row whose id matches. OR ABORT makes a constraint conflict
   * fail the statement and reach the subscriber as an error.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<DietDayEntity> __updateAdapterOfDietDay;

  /**
   * Builds the three adapters once. Room calls each adapter's createQuery for the SQL and its bind
   * method for every entity the adapter handles.
   */
  public DietDayDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDietDay = new androidx.room.EntityInsertionAdapter<DietDayEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dietDay` (`id`,`dietId`,`day`,`isElviTia`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietDayEntity value) {
        // Placeholders are 1-based and follow the column order of the INSERT. A null string is
        // bound as SQL NULL rather than skipped, which keeps the later positions aligned.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDietId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        final int _tmp;
        // elviTia is stored as 1 or 0 in the isElviTia column. Reads treat any non-zero value as
        // true.
        _tmp = value.isElviTia() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // handle and handleMultiple on this adapter run the DELETE once per entity.
    this.__deletionAdapterOfDietDay = new androidx.room.EntityDeletionOrUpdateAdapter<DietDayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dietDay` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietDayEntity value) {
        // Only the key is bound. A null id binds NULL, and because `id = NULL` is never true in
        // SQL, no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Uses the same adapter type as the delete adapter, but binds five arguments: four SET values
    // and the WHERE key.
    this.__updateAdapterOfDietDay = new androidx.room.EntityDeletionOrUpdateAdapter<DietDayEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dietDay` SET `id` = ?,`dietId` = ?,`day` = ?,`isElviTia` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietDayEntity value) {
        // Positions 1 to 4 are the SET values, bound in the same order the insert adapter uses.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDietId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        final int _tmp;
        // Uses the same 1/0 encoding as the insert adapter, so an updated row reads back in the
        // same way.
        _tmp = value.isElviTia() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Position 5 is the WHERE key. Binding the entity's own id both here and at position 1
        // keeps the row's id: an id "d7" binds "d7" twice and updates that row in place.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  /**
   * Counts the diet's rows with isElviTia = 1. COUNT always returns exactly one non-null row, so
   * the result is a number, 0 when nothing matches.
   */
  @Override
  public io.reactivex.Maybe<Integer> countElviTiaDays(final String id) {
    // COUNT(dietId) skips NULL dietIds, but the WHERE clause already excludes them, so this is the
    // number of matching rows. A null id binds NULL, which matches no row and gives 0.
    final String _sql = "SELECT COUNT(dietId) FROM dietDay WHERE dietId = ? AND isElviTia = 1";
    // acquire takes a pooled statement sized for one argument. It is bound here, once, when the
    // Maybe is built, and not again on each subscription.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Nothing reads the database until subscription. Each subscription reruns the query with the
    // arguments bound above.
    return io.reactivex.Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The false flag goes with cursors that are read in a single pass. The methods that rewind
        // a cursor pass true instead.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If the Callable returns null, Maybe.fromCallable completes empty instead of emitting a
          // value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs one adapter write inside a transaction; the write commits only if it did not throw.
   */
  private <T> T inTransaction(final Callable<T> write) throws Exception {
    // Room's check that no suspending transaction is active, made before this blocking transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write runs between begin and end. If it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the write back.
      final T result = write.call();
      __db.setTransactionSuccessful();
      return result;
    } finally {
      // Runs in every case, so the transaction is closed whether the write returned or threw.
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.Completable delete(final DietDayEntity item) {
    // The row count that handle returns is dropped, because Completable.fromCallable signals only
    // completion or an error.
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> __deletionAdapterOfDietDay.handle(item)));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends DietDayEntity> items) {
    // All deletes share one transaction, so if any of them throws, none of the rows stay deleted.
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> __deletionAdapterOfDietDay.handleMultiple(items)));
  }

  @Override
  public io.reactivex.Maybe<Long> insert(final DietDayEntity item) {
    // Emits the SQLite row id of the inserted row, which is also the case when the row replaced an
    // existing one.
    return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> __insertionAdapterOfDietDay.insertAndReturnId(item)));
  }

  public io.reactivex.Maybe<List<Long>> insert(final DietDayEntity[] item) {
    return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> __insertionAdapterOfDietDay.insertAndReturnIdsList(item)));
  }

  /**
   * Loads the first dietDay row matching dietId and day, together with its meals. For each meal it
   * also loads the foods (with unit ratios, units and facts) and the food_meal rows. Completes
   * empty when no day matches.
   */
  @Override
  public io.reactivex.Maybe<DayWithMealList> getIngredientSearch(String dietId, String day) {
    // There is no LIMIT, so the id of every matching day row goes into the meal fetch, although
    // only the first row becomes the result.
    final String _sql = "SELECT * FROM dietDay WHERE dietId = ? AND day = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dietId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dietId);
    }
    // Resets the index to 2 for the day argument, because placeholders count from 1.
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<DayWithMealList>() {
      @Override
      public DayWithMealList call() throws Exception {
        // The whole read runs in one transaction, so the day query and every nested relation query
        // see the same database state.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Passes true because this cursor is read to the end and then rewound to build the
          // result.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are found by name because SELECT * gives no fixed order. A missing column
            // throws here, before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDietId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dietId");
            final int _cursorIndexOfDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfElviTia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isElviTia");
            // Keyed by day id. Each value is the list the meal loader fills in place, so the lists
            // have to exist before the fetch.
            final androidx.collection.ArrayMap<String, ArrayList<MealWithFoodList>> _collectionMeals = new androidx.collection.ArrayMap<String, ArrayList<MealWithFoodList>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A repeated id reuses the existing list instead of creating a second one.
              ArrayList<MealWithFoodList> _tmpMealsCollection = _collectionMeals.get(_tmpKey);
              if (_tmpMealsCollection == null) {
                _tmpMealsCollection = new ArrayList<MealWithFoodList>();
                _collectionMeals.put(_tmpKey, _tmpMealsCollection);
              }
            }
            // Rewinds after the key pass, so the moveToFirst below reads the first row again.
            _cursor.moveToPosition(-1);
            // Fills each list in _collectionMeals with that day's meals, and recurses into foods,
            // food_meal rows, units and facts.
            __fetchRelationshipmealAsappModelDietMealEntity(_collectionMeals);
            final DayWithMealList _result;
            if (_cursor.moveToFirst()) {
              final DietDayEntity _tmpDietDay;
              final boolean _tmpIsNull;
              // A DietDayEntity is built unless every column is NULL. In that case the result
              // holds a null day alongside its meal list.
              _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDietId) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfElviTia);
              if (_tmpIsNull) {
                _tmpDietDay = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpDietId;
                if (_cursor.isNull(_cursorIndexOfDietId)) {
                  _tmpDietId = null;
                } else {
                  _tmpDietId = _cursor.getString(_cursorIndexOfDietId);
                }
                final String _tmpDay;
                if (_cursor.isNull(_cursorIndexOfDay)) {
                  _tmpDay = null;
                } else {
                  _tmpDay = _cursor.getString(_cursorIndexOfDay);
                }
                final boolean _tmpElviTia;
                final int _tmp;
                // Read as a primitive int with no NULL check. 1 becomes true and 0 becomes false,
                // matching what the adapters store.
                _tmp = _cursor.getInt(_cursorIndexOfElviTia);
                _tmpElviTia = _tmp != 0;
                _tmpDietDay = new DietDayEntity(_tmpId,_tmpDietId,_tmpDay,_tmpElviTia);
              }
              // Looks the meals up again by the row's id, and falls back to a new empty list when
              // the lookup finds none.
              ArrayList<MealWithFoodList> _tmpMealCollection = _collectionMeals.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpMealCollection == null) {
                _tmpMealCollection = new ArrayList<MealWithFoodList>();
              }
              // Pairs the day with its meals. The meal list is the same object that the loader
              // filled.
              _result = new DayWithMealList(_tmpDietDay,_tmpMealCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is built. A failure in any nested fetch
            // skips this line, and the finally block ends the transaction without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<DietDayEntity> findDietDay(String dietId, String day) {
    // LIMIT 1 reads at most one row, even if several rows share the same dietId and day.
    final String _sql = "SELECT * FROM dietDay WHERE dietId = ? AND day = ? LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dietId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dietId);
    }
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<DietDayEntity>() {
      @Override
      public DietDayEntity call() throws Exception {
        // Reads a single row in a single pass. No transaction is opened, because only one query
        // runs.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDietId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dietId");
          final int _cursorIndexOfDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfElviTia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isElviTia");
          final DietDayEntity _result;
          // When no row matches, _result stays null and the Maybe completes empty.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDietId;
            if (_cursor.isNull(_cursorIndexOfDietId)) {
              _tmpDietId = null;
            } else {
              _tmpDietId = _cursor.getString(_cursorIndexOfDietId);
            }
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            final boolean _tmpElviTia;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfElviTia);
            // Any non-zero isElviTia reads as true.
            _tmpElviTia = _tmp != 0;
            _result = new DietDayEntity(_tmpId,_tmpDietId,_tmpDay,_tmpElviTia);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends DietDayEntity> recipes) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Has the same begin, mark-successful and end sequence as inTransaction. The ids come
          // back in list order, and a failure on any element rolls back all of them.
          final List<Long> _result = __insertionAdapterOfDietDay.insertAndReturnIdsList(recipes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Maybe<DietDayEntity> getDietDay(final String id) {
    // Looks the row up by its id. A null id binds NULL and matches nothing.
    final String _sql = "SELECT * FROM dietDay WHERE id = ?  LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<DietDayEntity>() {
      @Override
      public DietDayEntity call() throws Exception {
        // Like findDietDay, maps at most one row and completes empty when nothing matches.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDietId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dietId");
          final int _cursorIndexOfDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfElviTia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isElviTia");
          final DietDayEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDietId;
            if (_cursor.isNull(_cursorIndexOfDietId)) {
              _tmpDietId = null;
            } else {
              _tmpDietId = _cursor.getString(_cursorIndexOfDietId);
            }
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            final boolean _tmpElviTia;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfElviTia);
            _tmpElviTia = _tmp != 0;
            _result = new DietDayEntity(_tmpId,_tmpDietId,_tmpDay,_tmpElviTia);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final DietDayEntity item) {
    // If no row has the entity's id, nothing is updated, and the Completable still completes
    // because the affected count is dropped.
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> __updateAdapterOfDietDay.handle(item)));
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends DietDayEntity> items) {
    // All updates share one transaction. A conflict on any row aborts it and rolls back the
    // updates that came before it.
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> __updateAdapterOfDietDay.handleMultiple(items)));
  }

  /**
   * For each meal id key in _map, fills its list with the foods linked through the food_meal
   * junction, each wrapped with its unit ratios and its food facts. The lists are changed in
   * place, so callers read the result from the map they passed in.
   */
  public final void __fetchRelationshipFoodMealDataFoodWithFactsAndUnitRatio(
      final androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>> _map) {
    // The keys bound below are taken from this set in its iteration order.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches of 999
    if (_map.size() > 999) {
      // Batches of 999 keep each IN list within SQLite's long-standing default limit of 999 bound
      // parameters. For 2500 keys this recurses with 999, then 999, then 502 keys.
      androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the outer map's own list objects, so whatever the recursive call
        // adds is already visible through _map and nothing is copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFoodMealDataFoodWithFactsAndUnitRatio(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. With exactly 1998 keys, _tmpIndex is 0 here and no empty
      // call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipFoodMealDataFoodWithFactsAndUnitRatio(_tmpInnerMap);
      }
      return;
    }
    // Selects the 14 food columns followed by the junction's mealId. The grouping pass reads
    // mealId at index 14 to find the meal that owns each row.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `food`.`id` AS `id`,`food`.`name` AS `name`,`food`.`suitableDiseases` AS `suitableDiseases`,`food`.`notSuitableDiseases` AS `notSuitableDiseases`,`food`.`suitableSpecialTypes` AS `suitableSpecialTypes`,`food`.`notSuitableSpecialTypes` AS `notSuitableSpecialTypes`,`food`.`seasons` AS `seasons`,`food`.`hatedFoods` AS `hatedFoods`,`food`.`createdAt` AS `createdAt`,`food`.`updatedAt` AS `updatedAt`,`food`.`primaryFoodUnitId` AS `primaryFoodUnitId`,`food`.`primaryFoodUnitCalorie` AS `primaryFoodUnitCalorie`,`food`.`user` AS `user`,`food`.`recipe` AS `recipe`,_junction.`mealId` FROM `food_meal` AS _junction INNER JOIN `food` ON (_junction.`foodId` = `food`.`id`) WHERE _junction.`mealId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas, so three keys give `?,?,?`.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN keys are bound, because the query has no other arguments.
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, and `mealId IN (NULL)` matches no row, so that key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because the cursor is read once to collect food ids and a second time to build
    // the results.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true, null);
    try {
      // The column positions are fixed by the SELECT list above, so they are constants instead of
      // lookups by name. Reordering the SELECT means changing these values.
      final int _itemKeyIndex = 14;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSuitableDiseases = 2;
      final int _cursorIndexOfNotSuitableDiseases = 3;
      final int _cursorIndexOfSuitableSpecialTypes = 4;
      final int _cursorIndexOfNotSuitableSpecialTypes = 5;
      final int _cursorIndexOfSeasons = 6;
      final int _cursorIndexOfHatedFoods = 7;
      final int _cursorIndexOfCreatedAt = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      final int _cursorIndexOfPrimaryFoodUnitId = 10;
      final int _cursorIndexOfPrimaryFoodUnitCalorie = 11;
      final int _cursorIndexOfUser = 12;
      final int _cursorIndexOfRecipe = 13;
      // Keyed by food id, and each list receives that food's unit ratios. The lists are created
      // empty here so the loader can fill them.
      final androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> _collectionJalnoRex = new androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>>();
      // Keyed by food id with null values. The facts loader replaces each null with the fetched
      // FoodFactEntity, and a food that has no facts row stays null.
      final androidx.collection.ArrayMap<String, FoodFactEntity> _collectionFoodFacts = new androidx.collection.ArrayMap<String, FoodFactEntity>();
      // The first pass only collects food ids. A food that appears in several meals goes into each
      // map once.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<FoodUnitRatioWithUnit> _tmpUnitsCollection = _collectionJalnoRex.get(_tmpKey);
        if (_tmpUnitsCollection == null) {
          _tmpUnitsCollection = new ArrayList<FoodUnitRatioWithUnit>();
          _collectionJalnoRex.put(_tmpKey, _tmpUnitsCollection);
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        _collectionFoodFacts.put(_tmpKey_1, null);
      }
      _cursor.moveToPosition(-1);
      // Both nested loads have to finish before the second pass, because that pass reads their
      // results out of these two maps.
      __fetchRelationshipFoodUnitRatioDataFoodUnitRatioWithUnit(_collectionJalnoRex);
      __fetchRelationshipFoodFactDataFoodFactEntity(_collectionFoodFacts);
      // The second pass groups each joined row under its meal id, taken from column 14.
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        final ArrayList<FoodWithFactsAndUnitRatio> _tmpRelation = _map.get(_tmpKey_2);
        // Rows for a meal id that is not in _map are skipped.
        if (_tmpRelation != null) {
          final FoodEntity _tmpFood;
          final boolean _tmpIsNull;
          // The food is null only when all fourteen food columns are NULL.
          _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSuitableDiseases) && _cursor.isNull(_cursorIndexOfNotSuitableDiseases) && _cursor.isNull(_cursorIndexOfSuitableSpecialTypes) && _cursor.isNull(_cursorIndexOfNotSuitableSpecialTypes) && _cursor.isNull(_cursorIndexOfSeasons) && _cursor.isNull(_cursorIndexOfHatedFoods) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPrimaryFoodUnitId) && _cursor.isNull(_cursorIndexOfPrimaryFoodUnitCalorie) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfRecipe);
          if (_tmpIsNull) {
            _tmpFood = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpSuitableDiseases;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSuitableDiseases)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSuitableDiseases);
            }
            // The six list columns are stored as text, and each one is decoded by
            // Converters.toStringList. A NULL column passes null to the converter.
            _tmpSuitableDiseases = Converters.toStringList(_tmp);
            final List<String> _tmpNotSuitableDiseases;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotSuitableDiseases)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNotSuitableDiseases);
            }
            _tmpNotSuitableDiseases = Converters.toStringList(_tmp_1);
            final List<String> _tmpSuitableSpecialTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSuitableSpecialTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSuitableSpecialTypes);
            }
            _tmpSuitableSpecialTypes = Converters.toStringList(_tmp_2);
            final List<String> _tmpNotSuitableSpecialTypes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfNotSuitableSpecialTypes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfNotSuitableSpecialTypes);
            }
            _tmpNotSuitableSpecialTypes = Converters.toStringList(_tmp_3);
            final List<String> _tmpSeasons;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSeasons);
            }
            _tmpSeasons = Converters.toStringList(_tmp_4);
            final List<String> _tmpHatedFoods;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHatedFoods)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfHatedFoods);
            }
            _tmpHatedFoods = Converters.toStringList(_tmp_5);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpPrimaryFoodUnitId;
            if (_cursor.isNull(_cursorIndexOfPrimaryFoodUnitId)) {
              _tmpPrimaryFoodUnitId = null;
            } else {
              _tmpPrimaryFoodUnitId = _cursor.getString(_cursorIndexOfPrimaryFoodUnitId);
            }
            final double _tmpPrimaryFoodUnitCalorie;
            // The calorie value is read as a primitive double with no NULL check, unlike the text
            // columns around it.
            _tmpPrimaryFoodUnitCalorie = _cursor.getDouble(_cursorIndexOfPrimaryFoodUnitCalorie);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpRecipe;
            if (_cursor.isNull(_cursorIndexOfRecipe)) {
              _tmpRecipe = null;
            } else {
              _tmpRecipe = _cursor.getString(_cursorIndexOfRecipe);
            }
            _tmpFood = new FoodEntity(_tmpId,_tmpName,_tmpSuitableDiseases,_tmpNotSuitableDiseases,_tmpSuitableSpecialTypes,_tmpNotSuitableSpecialTypes,_tmpSeasons,_tmpHatedFoods,_tmpCreatedAt,_tmpUpdatedAt,_tmpPrimaryFoodUnitId,_tmpPrimaryFoodUnitCalorie,_tmpUser,_tmpRecipe);
          }
          // Because the lookup is by food id, a food that appears in several meals gets the same
          // units list object in each of its wrappers.
          ArrayList<FoodUnitRatioWithUnit> _tmpUnitsCollection_1 = _collectionJalnoRex.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpUnitsCollection_1 == null) {
            _tmpUnitsCollection_1 = new ArrayList<FoodUnitRatioWithUnit>();
          }
          final FoodFactEntity _tmpFactsCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // This is null when the food has no foodFact row.
          _tmpFactsCollection = _collectionFoodFacts.get(_tmpKey_3);
          _tmpRelation.add(new FoodWithFactsAndUnitRatio(_tmpFood, _tmpUnitsCollection_1, _tmpFactsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each meal id key in _map, fills its list in place with that meal's food_meal rows: id,
   * mealId, amount, foodId and unit.
   */
  public final void __fetchRelationshipMealFoodItemDataFoodMealEntity(
      final androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches of 999
    if (_map.size() > 999) {
      androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batches reuse the outer lists, so the additions show through _map directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipMealFoodItemDataFoodMealEntity(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipMealFoodItemDataFoodMealEntity(_tmpInnerMap);
      }
      return;
    }
    // There is no join here. Each food_meal row becomes one entry, even when two rows point at the
    // same food.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`mealId`,`amount`,`foodId`,`unit` FROM `food_meal` WHERE `mealId` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes false because the cursor is read in a single pass.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is missing, the method returns and leaves the
      // lists as they were.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "mealId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMealId = 1;
      final int _cursorIndexOfAmount = 2;
      final int _cursorIndexOfFoodId = 3;
      final int _cursorIndexOfUnit = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FoodMealEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FoodMealEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpMealId;
          if (_cursor.isNull(_cursorIndexOfMealId)) {
            _tmpMealId = null;
          } else {
            _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
          }
          final float _tmpAmount;
          // amount is read as a float, so a stored REAL value is narrowed to single precision.
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
          final String _tmpFoodId;
          if (_cursor.isNull(_cursorIndexOfFoodId)) {
            _tmpFoodId = null;
          } else {
            _tmpFoodId = _cursor.getString(_cursorIndexOfFoodId);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          _item_1 = new FoodMealEntity(_tmpId,_tmpMealId,_tmpAmount,_tmpFoodId,_tmpUnit);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces the null placeholder under each food id key in _map with that food's FoodFactEntity.
   * Keys with no foodFact row keep their previous value.
   */
  public final void __fetchRelationshipFoodFactDataFoodFactEntity(
      final androidx.collection.ArrayMap<String, FoodFactEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches of 999 and copy the results back
    if (_map.size() > 999) {
      androidx.collection.ArrayMap<String, FoodFactEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, FoodFactEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The values here are single objects, not shared lists. The inner map therefore starts
        // with nulls, and putAll copies the fetched facts back into _map after each batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFoodFactDataFoodFactEntity(_tmpInnerMap);
          _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, FoodFactEntity>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipFoodFactDataFoodFactEntity(_tmpInnerMap);
        _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`foodId`,`calorieAmount`,`fiberAmount`,`ironAmount`,`proteinAmount`,`fatAmount`,`carbohydrateAmount`,`sugarAmount`,`sodiumAmount`,`potassiumAmount`,`calciumAmount`,`magnesiumAmount`,`cholesterolAmount`,`phosphorAmount`,`saturatedFatAmount`,`polyunsaturatedFatAmount`,`transFatAmount`,`monounsaturatedFatAmount`,`createdAt`,`updatedAt` FROM `foodFact` WHERE `foodId` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // This column tells which key a row belongs to. If the foodId column is missing, the method
      // ends without setting any value.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "foodId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFoodId = 1;
      final int _cursorIndexOfCalorieAmount = 2;
      final int _cursorIndexOfFiberAmount = 3;
      final int _cursorIndexOfIronAmount = 4;
      final int _cursorIndexOfProteinAmount = 5;
      final int _cursorIndexOfFatAmount = 6;
      final int _cursorIndexOfCarbohydrateAmount = 7;
      final int _cursorIndexOfSugarAmount = 8;
      final int _cursorIndexOfSodiumAmount = 9;
      final int _cursorIndexOfPotassiumAmount = 10;
      final int _cursorIndexOfCalciumAmount = 11;
      final int _cursorIndexOfMagnesiumAmount = 12;
      final int _cursorIndexOfCholesterolAmount = 13;
      final int _cursorIndexOfPhosphorAmount = 14;
      final int _cursorIndexOfSaturatedFatAmount = 15;
      final int _cursorIndexOfPolyunsaturatedFatAmount = 16;
      final int _cursorIndexOfTransFatAmount = 17;
      final int _cursorIndexOfMonounsaturatedFatAmount = 18;
      final int _cursorIndexOfCreatedAt = 19;
      final int _cursorIndexOfUpdatedAt = 20;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // If several facts rows share a foodId, each put overwrites the one before, so the last
        // row read is kept.
        if (_map.containsKey(_tmpKey)) {
          final FoodFactEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpFoodId;
          if (_cursor.isNull(_cursorIndexOfFoodId)) {
            _tmpFoodId = null;
          } else {
            _tmpFoodId = _cursor.getString(_cursorIndexOfFoodId);
          }
          final double _tmpCalorieAmount;
          // All seventeen amounts are primitive doubles read without NULL checks.
          _tmpCalorieAmount = _cursor.getDouble(_cursorIndexOfCalorieAmount);
          final double _tmpFiberAmount;
          _tmpFiberAmount = _cursor.getDouble(_cursorIndexOfFiberAmount);
          final double _tmpIronAmount;
          _tmpIronAmount = _cursor.getDouble(_cursorIndexOfIronAmount);
          final double _tmpProteinAmount;
          _tmpProteinAmount = _cursor.getDouble(_cursorIndexOfProteinAmount);
          final double _tmpFatAmount;
          _tmpFatAmount = _cursor.getDouble(_cursorIndexOfFatAmount);
          final double _tmpCarbohydrateAmount;
          _tmpCarbohydrateAmount = _cursor.getDouble(_cursorIndexOfCarbohydrateAmount);
          final double _tmpSugarAmount;
          _tmpSugarAmount = _cursor.getDouble(_cursorIndexOfSugarAmount);
          final double _tmpSodiumAmount;
          _tmpSodiumAmount = _cursor.getDouble(_cursorIndexOfSodiumAmount);
          final double _tmpPotassiumAmount;
          _tmpPotassiumAmount = _cursor.getDouble(_cursorIndexOfPotassiumAmount);
          final double _tmpCalciumAmount;
          _tmpCalciumAmount = _cursor.getDouble(_cursorIndexOfCalciumAmount);
          final double _tmpMagnesiumAmount;
          _tmpMagnesiumAmount = _cursor.getDouble(_cursorIndexOfMagnesiumAmount);
          final double _tmpCholesterolAmount;
          _tmpCholesterolAmount = _cursor.getDouble(_cursorIndexOfCholesterolAmount);
          final double _tmpPhosphorAmount;
          _tmpPhosphorAmount = _cursor.getDouble(_cursorIndexOfPhosphorAmount);
          final double _tmpSaturatedFatAmount;
          _tmpSaturatedFatAmount = _cursor.getDouble(_cursorIndexOfSaturatedFatAmount);
          final double _tmpPolyunsaturatedFatAmount;
          _tmpPolyunsaturatedFatAmount = _cursor.getDouble(_cursorIndexOfPolyunsaturatedFatAmount);
          final double _tmpTransFatAmount;
          _tmpTransFatAmount = _cursor.getDouble(_cursorIndexOfTransFatAmount);
          final double _tmpMonounsaturatedFatAmount;
          _tmpMonounsaturatedFatAmount = _cursor.getDouble(_cursorIndexOfMonounsaturatedFatAmount);
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          _item_1 = new FoodFactEntity(_tmpId,_tmpFoodId,_tmpCalorieAmount,_tmpFiberAmount,_tmpIronAmount,_tmpProteinAmount,_tmpFatAmount,_tmpCarbohydrateAmount,_tmpSugarAmount,_tmpSodiumAmount,_tmpPotassiumAmount,_tmpCalciumAmount,_tmpMagnesiumAmount,_tmpCholesterolAmount,_tmpPhosphorAmount,_tmpSaturatedFatAmount,_tmpPolyunsaturatedFatAmount,_tmpTransFatAmount,_tmpMonounsaturatedFatAmount,_tmpCreatedAt,_tmpUpdatedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each food id key in _map, fills its list with FoodUnitRatioWithUnit pairs, each made of a
   * foodUnitRatio row and the unit it points at.
   */
  public final void __fetchRelationshipFoodUnitRatioDataFoodUnitRatioWithUnit(
      final androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches of 999
    if (_map.size() > 999) {
      androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFoodUnitRatioDataFoodUnitRatioWithUnit(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipFoodUnitRatioDataFoodUnitRatioWithUnit(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`foodId`,`unitId`,`ratio` FROM `foodUnitRatio` WHERE `foodId` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because the cursor is read once for unit ids and a second time to build the
    // pairs.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "foodId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFoodId = 1;
      final int _cursorIndexOfUnitId = 2;
      final int _cursorIndexOfRatio = 3;
      // Keyed by unitId with null placeholders, which the unit loader replaces. A unit id with no
      // unit row stays null, which gives a pair with a null unit.
      final androidx.collection.ArrayMap<String, UnitEntity> _collectionUnit = new androidx.collection.ArrayMap<String, UnitEntity>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Ratios that name the same unit collapse to one key, so each unit is fetched only once.
        _tmpKey = _cursor.getString(_cursorIndexOfUnitId);
        _collectionUnit.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipfoodUnitAsappModelDataUnit(_collectionUnit);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<FoodUnitRatioWithUnit> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final FoodUnitRatioEntity _tmpFirst;
          final boolean _tmpIsNull;
          _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfRatio);
          if (_tmpIsNull) {
            _tmpFirst = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFoodId;
            if (_cursor.isNull(_cursorIndexOfFoodId)) {
              _tmpFoodId = null;
            } else {
              _tmpFoodId = _cursor.getString(_cursorIndexOfFoodId);
            }
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final float _tmpRatio;
            // The ratio is narrowed to float when it is read.
            _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
            _tmpFirst = new FoodUnitRatioEntity(_tmpId,_tmpFoodId,_tmpUnitId,_tmpRatio);
          }
          final UnitEntity _tmpSecond;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUnitId);
          // The unit comes from the map filled above and is matched through this row's unitId.
          _tmpSecond = _collectionUnit.get(_tmpKey_2);
          _tmpRelation.add(new FoodUnitRatioWithUnit(_tmpFirst, _tmpSecond));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces the null value under each unit id key in _map with its UnitEntity from the unit
   * table. Ids with no unit row keep their value.
   */
  public final void __fetchRelationshipfoodUnitAsappModelDataUnit(
      final androidx.collection.ArrayMap<String, UnitEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches of 999 and copy the results back
    if (_map.size() > 999) {
      androidx.collection.ArrayMap<String, UnitEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, UnitEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As with the facts loader, the values are single objects, so each batch's results are
        // copied back into _map with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipfoodUnitAsappModelDataUnit(_tmpInnerMap);
          _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, UnitEntity>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipfoodUnitAsappModelDataUnit(_tmpInnerMap);
        _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`createdAt`,`updatedAt` FROM `unit` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is the unit's own id, which matches the keys the caller put in the map.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCreatedAt = 2;
      final int _cursorIndexOfUpdatedAt = 3;
      // One pass is enough here, because unit rows have no further relations to load.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UnitEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          _item_1 = new UnitEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt);
          // Overwrites the placeholder under the same key, so the caller sees the unit through its
          // own map.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each day id key in _map, fills its list with MealWithFoodList entries, each holding the
   * meal row, its foods with units and facts, and its food_meal rows.
   */
  public final void __fetchRelationshipmealAsappModelDietMealEntity(
      final androidx.collection.ArrayMap<String, ArrayList<MealWithFoodList>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches of 999
    if (_map.size() > 999) {
      androidx.collection.ArrayMap<String, ArrayList<MealWithFoodList>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<MealWithFoodList>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipmealAsappModelDietMealEntity(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<MealWithFoodList>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmealAsappModelDietMealEntity(_tmpInnerMap);
      }
      return;
    }
    // Meals are matched to days through dayId.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`dayId`,`meal`,`status` FROM `meal` WHERE `dayId` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because the cursor is read for meal ids and then again to build the entries.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true, null);
    try {
      // If the dayId column is missing, the method returns and leaves every day's list empty.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "dayId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDayId = 1;
      final int _cursorIndexOfMeal = 2;
      final int _cursorIndexOfStatus = 3;
      // Both maps are keyed by meal id. The first receives the joined foods and the second
      // receives the raw food_meal rows.
      final androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>> _collectionFoodItems = new androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>>();
      final androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>> _collectionFoodMealItems = new androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<FoodWithFactsAndUnitRatio> _tmpFoodItemsCollection = _collectionFoodItems.get(_tmpKey);
        if (_tmpFoodItemsCollection == null) {
          _tmpFoodItemsCollection = new ArrayList<FoodWithFactsAndUnitRatio>();
          _collectionFoodItems.put(_tmpKey, _tmpFoodItemsCollection);
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        ArrayList<FoodMealEntity> _tmpFoodMealItemsCollection = _collectionFoodMealItems.get(_tmpKey_1);
        if (_tmpFoodMealItemsCollection == null) {
          _tmpFoodMealItemsCollection = new ArrayList<FoodMealEntity>();
          _collectionFoodMealItems.put(_tmpKey_1, _tmpFoodMealItemsCollection);
        }
      }
      // Rewinds after the id pass, so the build pass starts again at the first row.
      _cursor.moveToPosition(-1);
      // Each of these two calls runs its own query, and both finish before the second pass reads
      // their maps back by meal id.
      __fetchRelationshipFoodMealDataFoodWithFactsAndUnitRatio(_collectionFoodItems);
      __fetchRelationshipMealFoodItemDataFoodMealEntity(_collectionFoodMealItems);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        final ArrayList<MealWithFoodList> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final MealEntity _tmpFirst;
          final boolean _tmpIsNull;
          // The meal is null only when all four meal columns are NULL.
          _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDayId) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfStatus);
          if (_tmpIsNull) {
            _tmpFirst = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            }
            final String _tmpMeal;
            if (_cursor.isNull(_cursorIndexOfMeal)) {
              _tmpMeal = null;
            } else {
              _tmpMeal = _cursor.getString(_cursorIndexOfMeal);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpFirst = new MealEntity(_tmpId,_tmpDayId,_tmpMeal,_tmpStatus);
          }
          // Looks the foods up by the meal's id, and falls back to a new empty list if none was
          // collected.
          ArrayList<FoodWithFactsAndUnitRatio> _tmpFoodItemsCollection_1 = _collectionFoodItems.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpFoodItemsCollection_1 == null) {
            _tmpFoodItemsCollection_1 = new ArrayList<FoodWithFactsAndUnitRatio>();
          }
          ArrayList<FoodMealEntity> _tmpFoodMealItemsCollection_1 = _collectionFoodMealItems.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpFoodMealItemsCollection_1 == null) {
            _tmpFoodMealItemsCollection_1 = new ArrayList<FoodMealEntity>();
          }
          // Both lists are the same objects that the nested loaders filled.
          final MealWithFoodList _item_1 = new MealWithFoodList(_tmpFirst, _tmpFoodItemsCollection_1, _tmpFoodMealItemsCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
