/*
 * Implements ObnoLiaDao on a Room database for obnoLiaEntity rows, with writes through prepared
 * adapters and reads that return either one column or whole packages with nested food data. Each
 * public operation is wrapped in an RxJava Maybe or Completable whose callable runs only on
 * subscription, on whatever scheduler the caller chooses. The writes run here open a transaction
 * on the shared db and mark it successful only after the statement or adapter returns, so a thrown
 * exception rolls the batch back. Package reads first gather keys from their own cursor, call the
 * load helpers, then rewind and build result objects. Each helper takes a map whose keys are the
 * ids to look up and whose values it fills, either by putting new entries or by adding to lists
 * already stored in the map.
 */
package app.packages.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.gson.Converters;
import app.database.dao.FoodEntity;
import app.database.dao.FoodWithFactsAndUnitRatio;
import app.database.foodfact.FoodFactEntity;
import app.data.foodunitratio.FoodUnitRatioEntity;
import app.data.foodunitratio.FoodUnitRatioWithUnit;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import app.data.unit.UnitEntity;

/**
 * Data access for obnoLiaEntity rows. Reads that return packages with their foods fill the
 * nested data step by step: package foods by package id, then foods by id, then each food's unit
 * ratios with their units, and its facts. Each step runs its own IN query over the keys gathered
 * by the step before.
 */
public final class ObnoLiaDaoImpl implements ObnoLiaDao {
  /**
   * Database shared by the three adapters and every query below; the transactional writes begin
   * and end their transactions on it, and the load helpers run their IN queries through it.
   */
  public final RoomDatabase db;

  /**
   * Prepared whole-row insert used by insertAll; its statement replaces on conflict instead of
   * failing.
   */
  public final EntityInsertionAdapter<ObnoLiaEntity> insertionAdapter;

  /**
   * Deletes one row per entity, matched by id only; used by deleteAll, which ignores the entity's
   * other fields.
   */
  public final EntityDeletionOrUpdateAdapter<ObnoLiaEntity> deletionAdapter;

  /**
   * Rewrites all four columns of the row whose id matches the entity's id; used by updateAll.
   */
  public final EntityDeletionOrUpdateAdapter<ObnoLiaEntity> updateAdapter;

  /**
   * Builds the three adapters once against the given database; each adapter supplies its SQL
   * through createQuery and fills the statement's numbered parameters through bind.
   */
  public ObnoLiaDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ObnoLiaEntity>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders are bound in column order by bind below; with OR REPLACE, a row
        // that would break a uniqueness constraint on the table is removed and the new row written
        // in its place.
        return "INSERT OR REPLACE INTO `obnoLiaEntity` (`id`,`name`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ObnoLiaEntity entity) {
        // Each nullable getter is checked so a null field binds SQL NULL instead of passing null
        // to bindString; positions 1 to 4 must stay in the same order as the column list in
        // createQuery.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAt());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ObnoLiaEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `obnoLiaEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ObnoLiaEntity entity) {
        // A null id binds NULL, and because id = NULL is never true in SQL, such an entity deletes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ObnoLiaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes;
        // parameters 1 to 4 are the new values and parameter 5 is the WHERE key.
        return "UPDATE OR ABORT `obnoLiaEntity` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ObnoLiaEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAt());
        }
        // The id is bound a second time for the WHERE clause, so the row keeps its id: for id "a"
        // this gives SET id = 'a' ... WHERE id = 'a'. A null id matches no row, so nothing
        // changes.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  /**
   * Emits one string read from the newest row by updatedAt, or completes empty when the table has
   * no rows.
   */
  @Override
  public io.reactivex.Maybe<String> getCurrentPackageId() {
    // Ordering is on the stored text, so the row picked has the greatest updatedAt by string
    // comparison; LIMIT 1 keeps only that row, and the statement takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT updatedAt FROM obnoLiaEntity ORDER BY updatedAt DESC LIMIT 1", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<String>() {
      // Returns the pooled query to Room's pool only when the callable is garbage collected,
      // because the callable runs again on each subscription and the statement must still exist
      // for later calls.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        String _result = null;
        // Passes false because this cursor is read once; the cursor is closed in finally even when
        // reading throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          // With no row, _result stays null; a row whose column is NULL also gives null.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          }
          // A null return from a Maybe callable completes the Maybe without a value instead of
          // signalling an error, so both an empty table and a NULL updatedAt reach subscribers as
          // an empty Maybe.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits every package with its foods; with no rows the emitted list is empty rather than absent,
   * because an empty ArrayList is still a value.
   */
  @Override
  public io.reactivex.Maybe<List<ObnoLiaEntityWithFoods>> getAllPackages() {
    // Columns are listed explicitly, so their positions are fixed at 0 to 3 and the code below
    // reads them by constant index instead of looking names up.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `obnoLiaEntity`.`id` AS `id`, `obnoLiaEntity`.`name` AS `name`, `obnoLiaEntity`.`createdAt` AS `createdAt`, `obnoLiaEntity`.`updatedAt` AS `updatedAt` FROM obnoLiaEntity", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<ObnoLiaEntityWithFoods>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ObnoLiaEntityWithFoods> call() throws Exception {
        // Passes true, as every query in this class that walks its cursor twice does; the queries
        // read in one pass pass false.
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, true, null);
        try {
          // Index 1 is name and index 2 is createdAt, matching the select list.
          final int _index = 1;
          final int _index_1 = 2;
          // Maps each package id to the list that loadPackageFoods will fill; a null id is a valid
          // key, since ArrayMap accepts null keys.
          final androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>> _collectionPackageFoods_1 = new androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>>();
          // The first pass only gathers keys; repeated ids share one list, so each package's foods
          // are fetched once.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            ArrayList<ObnoLiaFoodEntityWithFoodDetail> _tmpPackageFoodsCollection = _collectionPackageFoods_1.get(_tmpKey);
            if (_tmpPackageFoodsCollection == null) {
              _tmpPackageFoodsCollection = new ArrayList<ObnoLiaFoodEntityWithFoodDetail>();
              _collectionPackageFoods_1.put(_tmpKey, _tmpPackageFoodsCollection);
            }
          }
          // Rewinds to before the first row so the second pass starts at row 0; without it
          // moveToNext would return false at once and the result would be empty.
          _cursor.moveToPosition(-1);
          // Must run before the second pass, because the lists stored in the map are the same
          // objects that are later wrapped in each result item.
          loadPackageFoods(_collectionPackageFoods_1);
          // Sized to the row count, since each row yields exactly one result item.
          final List<ObnoLiaEntityWithFoods> _result = new ArrayList<ObnoLiaEntityWithFoods>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObnoLiaEntity _tmpObnoLia;
            // Only a row whose four columns are all NULL yields a null entity; any single non-null
            // column produces an entity with nulls in the rest. The item is still added, paired
            // with the list stored under its key.
            if (_cursor.isNull(0) && _cursor.isNull(_index) && _cursor.isNull(_index_1) && _cursor.isNull(3)) {
              _tmpObnoLia = null;
            } else {
              final String _tmpId;
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(0);
              }
              final String _tmpName;
              if (_cursor.isNull(_index)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_index);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_index_1)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_index_1);
              }
              final String _tmpUpdatedAt;
              if (_cursor.isNull(3)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(3);
              }
              _tmpObnoLia = new ObnoLiaEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(0)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(0);
            }
            // Fetches the same list object that the first pass stored and loadPackageFoods filled.
            ArrayList<ObnoLiaFoodEntityWithFoodDetail> _tmpPackageFoodsCollection_1 = _collectionPackageFoods_1.get(_tmpKey_1);
            // After the first pass every row's key is in the map, so this fallback can only supply
            // an empty list.
            if (_tmpPackageFoodsCollection_1 == null) {
              _tmpPackageFoodsCollection_1 = new ArrayList<ObnoLiaFoodEntityWithFoodDetail>();
            }
            final ObnoLiaEntityWithFoods _item = new ObnoLiaEntityWithFoods(_tmpObnoLia,_tmpPackageFoodsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes every row whose id is in packageIds with one statement inside a transaction; the list
   * is read when the Completable is subscribed to, not when this method is called.
   */
  @Override
  public io.reactivex.Completable deletePackages(final List<String> packageIds) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _builder = new StringBuilder("delete from obnoLiaEntity where id IN (");
        // Appends one comma-separated placeholder per id, for example three ids give "IN (?,?,?)";
        // the count must equal the number of values bound below.
        androidx.room.util.StringUtil.appendPlaceholders(_builder, packageIds.size());
        _builder.append(")");
        final String _sql = _builder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _itemIndex = 1;
        // Binds in list order starting at position 1; a null entry binds NULL, which IN never
        // matches.
        for (String _item : packageIds) {
          if (_item == null) {
            _stmt.bindNull(_itemIndex);
          } else {
            _stmt.bindString(_itemIndex, _item);
          }
          _itemIndex++;
        }
        // Throws when called from within a Room suspending transaction, before this blocking
        // transaction begins.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
          // The affected row count is discarded, so the Completable completes the same way whether
          // zero or many rows were removed.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Hands this DAO and the entity to DeletePackageFoodCallable; Completable.fromCallable runs it
   * on each subscription and ignores its return value, so only a thrown exception reaches the
   * subscriber, as an error.
   */
  @Override
  public io.reactivex.Completable delete(final ObnoLiaEntity packages) {
    return io.reactivex.Completable.fromCallable(new DeletePackageFoodCallable(this, packages));
  }

  /**
   * Same deferred pattern as delete, with UpdatePackageFoodCallable doing the work on each
   * subscription.
   */
  @Override
  public io.reactivex.Completable update(final ObnoLiaEntity packages) {
    return io.reactivex.Completable.fromCallable(new UpdatePackageFoodCallable(this, packages));
  }

  /**
   * Emits the package with the given id together with its foods, or completes empty when no row
   * matches.
   */
  @Override
  public io.reactivex.Maybe<ObnoLiaEntityWithFoods> getPackage(final String packageId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM obnoLiaEntity WHERE id = ?", 1);
    // The argument is bound once, when this method is called, not on each subscription; a null id
    // binds NULL, which id = ? never matches, so the Maybe completes empty.
    if (packageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageId);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<ObnoLiaEntityWithFoods>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ObnoLiaEntityWithFoods call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, true, null);
        try {
          // SELECT * leaves column order to the table, so positions are found by name; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>> _collectionPackageFoods_1 = new androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>>();
          // Keys are gathered from every matching row, though only the first row becomes the
          // result below.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            ArrayList<ObnoLiaFoodEntityWithFoodDetail> _tmpPackageFoodsCollection = _collectionPackageFoods_1.get(_tmpKey);
            if (_tmpPackageFoodsCollection == null) {
              _tmpPackageFoodsCollection = new ArrayList<ObnoLiaFoodEntityWithFoodDetail>();
              _collectionPackageFoods_1.put(_tmpKey, _tmpPackageFoodsCollection);
            }
          }
          // Same rewind-then-load order as in getAllPackages, for the same reason: the maps must
          // be filled before the rows are turned into objects.
          _cursor.moveToPosition(-1);
          loadPackageFoods(_collectionPackageFoods_1);
          final ObnoLiaEntityWithFoods _result;
          // Only the first row is built; with an empty cursor, _result is null and the Maybe
          // completes without a value.
          if (_cursor.moveToFirst()) {
            final ObnoLiaEntity _tmpObnoLia;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpObnoLia = null;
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
              _tmpObnoLia = new ObnoLiaEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            ArrayList<ObnoLiaFoodEntityWithFoodDetail> _tmpPackageFoodsCollection_1 = _collectionPackageFoods_1.get(_tmpKey_1);
            if (_tmpPackageFoodsCollection_1 == null) {
              _tmpPackageFoodsCollection_1 = new ArrayList<ObnoLiaFoodEntityWithFoodDetail>();
            }
            _result = new ObnoLiaEntityWithFoods(_tmpObnoLia,_tmpPackageFoodsCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Inserts the whole list in one transaction and emits the row ids returned by the insertion
   * adapter, one per entity in list order; an exception in any insert skips
   * setTransactionSuccessful, so none of the batch is kept.
   */
  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends ObnoLiaEntity> packages) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
          // Uses the OR REPLACE statement, so an entity that conflicts with a stored row replaces
          // it instead of failing the batch.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(packages);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred like delete; InsertPackageFoodCallable runs on each subscription and whatever it
   * returns is emitted, with a null return completing the Maybe empty.
   */
  @Override
  public io.reactivex.Maybe insert(final ObnoLiaEntity obnoLiaEntity) {
    return io.reactivex.Maybe.fromCallable(new InsertPackageFoodCallable(this, obnoLiaEntity));
  }

  /**
   * Array form of insert, deferred to InsertPackageFoodListCallable in the same way.
   */
  public io.reactivex.Maybe insert(final ObnoLiaEntity[] obnoLiaEntities) {
    return io.reactivex.Maybe.fromCallable(new InsertPackageFoodListCallable(this, obnoLiaEntities));
  }

  /**
   * Adds to the list stored under each food id key the unit ratios of that food, each paired with
   * its unit; keys with no ratio rows keep their list unchanged. The caller must place a non-null
   * list under every key, since rows are added only where a list is found.
   */
  public final void loadFoodUnitRatios(final androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // No keys means nothing to look up, so no query is run.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Splits large maps so no IN query binds more than 999 parameters: 2500 keys run as batches of
    // 999, 999 and 502, each through a recursive call that takes the single-query path below.
    if (_map.size() > 999) {
      // Load in batches of 999 keys; the lists are filled in place
      androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The value copied is the caller's own list, so rows added by the recursive call appear in
        // _map without anything being copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadFoodUnitRatios(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial batch; when the size is an exact multiple of 999 the counter is 0
      // here and no empty batch is sent.
      if (_tmpIndex > 0) {
        loadFoodUnitRatios(_tmpInnerMap);
      }
      return;
    }
    // Selecting the four columns by name fixes their positions at 0 to 3, used as constants below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`foodId`,`unitId`,`ratio` FROM `foodUnitRatio` WHERE `foodId` IN (");
    final int _inputSize = __mapKeys.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the key set in iteration order, filling positions 1 to n to match the n
    // placeholders.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because the cursor is walked twice, once for unit ids and once to build ratios.
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, true, null);
    try {
      // Position of the key used to find each row's target list; if the column were absent the
      // method would return with every list left as it was.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "foodId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFoodId = 1;
      final int _cursorIndexOfUnitId = 2;
      final int _cursorIndexOfRatio = 3;
      // Collects the unit ids seen in the ratio rows, each mapped to null until loadUnits fills
      // it.
      final androidx.collection.ArrayMap<String, UnitEntity> _collectionUnit_1 = new androidx.collection.ArrayMap<String, UnitEntity>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfUnitId);
        // A repeated unit id is stored once, so each unit is fetched once however many ratios
        // share it.
        if (!_collectionUnit_1.containsKey(_tmpKey)) {
          _collectionUnit_1.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Units must be loaded before the second pass, which reads them from this map while building
      // each pair.
      loadUnits(_collectionUnit_1);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // A row whose foodId has no list in _map is skipped; for keys supplied by loadFoods every
        // list exists.
        final ArrayList<FoodUnitRatioWithUnit> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final FoodUnitRatioEntity _tmpFoodUnitRatio;
          // A ratio entity is null only when all four columns are NULL; otherwise it is built, and
          // the pair is added even when its unit lookup gives null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfRatio)) {
            _tmpFoodUnitRatio = null;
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
            _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
            _tmpFoodUnitRatio = new FoodUnitRatioEntity(_tmpId,_tmpFoodId,_tmpUnitId,_tmpRatio);
          }
          // Looks up the unit by this row's unitId; a unit id with no unit row still holds the
          // null placed during the first pass.
          final UnitEntity _tmpUnit = _collectionUnit_1.get(_cursor.getString(_cursorIndexOfUnitId));
          final FoodUnitRatioWithUnit _item_1 = new FoodUnitRatioWithUnit(_tmpFoodUnitRatio,_tmpUnit);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces the value of each food id key in _map with that food's fact row; keys without a fact
   * row keep their existing value.
   */
  public final void loadFoodFacts(final androidx.collection.ArrayMap<String, FoodFactEntity> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Load in batches of 999 keys and copy the results back
      androidx.collection.ArrayMap<String, FoodFactEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, FoodFactEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied, with null values, because results come back as new map entries
        // rather than in shared objects.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadFoodFacts(_tmpInnerMap);
          // Copies the batch results, including nulls for foods with no fact row, back over the
          // caller's entries; the raw Map cast lets the ArrayMap be passed to putAll.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, FoodFactEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFoodFacts(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`foodId`,`calorieAmount`,`fiberAmount`,`ironAmount`,`proteinAmount`,`fatAmount`,`carbohydrateAmount`,`sugarAmount`,`sodiumAmount`,`potassiumAmount`,`calciumAmount`,`magnesiumAmount`,`cholesterolAmount`,`phosphorAmount`,`saturatedFatAmount`,`polyunsaturatedFatAmount`,`transFatAmount`,`monounsaturatedFatAmount`,`createdAt`,`updatedAt` FROM `foodFact` WHERE `foodId` IN (");
    final int _inputSize = __mapKeys.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes false because this cursor is read in a single pass.
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
    try {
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
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows for requested keys are built; if several fact rows share a foodId, each
        // overwrites the previous one, so the last row read is kept.
        if (_map.containsKey(_tmpKey)) {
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
          final FoodFactEntity _item_1 = new FoodFactEntity(_tmpId,_tmpFoodId,_tmpCalorieAmount,_tmpFiberAmount,_tmpIronAmount,_tmpProteinAmount,_tmpFatAmount,_tmpCarbohydrateAmount,_tmpSugarAmount,_tmpSodiumAmount,_tmpPotassiumAmount,_tmpCalciumAmount,_tmpMagnesiumAmount,_tmpCholesterolAmount,_tmpPhosphorAmount,_tmpSaturatedFatAmount,_tmpPolyunsaturatedFatAmount,_tmpTransFatAmount,_tmpMonounsaturatedFatAmount,_tmpCreatedAt,_tmpUpdatedAt);
          // put replaces the null placeholder under an existing key, so the map's size stays the
          // same.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each food id key's value with the food, its unit ratios with units, and its facts,
   * using its own query here, then loadFoodUnitRatios, which in turn calls loadUnits, and
   * loadFoodFacts.
   */
  public final void loadFoods(final androidx.collection.ArrayMap<String, FoodWithFactsAndUnitRatio> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Batched like the other helpers: keys go in with null values and the filled entries are
    // copied back with putAll.
    if (_map.size() > 999) {
      // Load in batches of 999 keys and copy the results back
      androidx.collection.ArrayMap<String, FoodWithFactsAndUnitRatio> _tmpInnerMap = new androidx.collection.ArrayMap<String, FoodWithFactsAndUnitRatio>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadFoods(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, FoodWithFactsAndUnitRatio>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFoods(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Fourteen columns selected by name, so each has a fixed position 0 to 13 used below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`suitableDiseases`,`notSuitableDiseases`,`suitableSpecialTypes`,`notSuitableSpecialTypes`,`seasons`,`hatedFoods`,`createdAt`,`updatedAt`,`primaryFoodUnitId`,`primaryFoodUnitCalorie`,`user`,`recipe` FROM `food` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because the cursor is walked twice, once to gather ids for the two child loads
    // and once to build foods.
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, true, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Each food id gets an empty list here, because loadFoodUnitRatios adds to existing lists
      // and never creates them.
      final androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> _collectionFoodUnitRatios_1 = new androidx.collection.ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>>();
      // Food ids mapped to null; loadFoodFacts replaces each with its fact row where one exists.
      final androidx.collection.ArrayMap<String, FoodFactEntity> _collectionFoodFacts_1 = new androidx.collection.ArrayMap<String, FoodFactEntity>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionFoodUnitRatios_1.containsKey(_tmpKey)) {
          _collectionFoodUnitRatios_1.put(_tmpKey, new ArrayList<FoodUnitRatioWithUnit>());
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionFoodFacts_1.containsKey(_tmpKey_1)) {
          _collectionFoodFacts_1.put(_tmpKey_1, null);
        }
      }
      // Rewinds so the second pass sees row 0 again after the key-gathering pass.
      _cursor.moveToPosition(-1);
      // Both helpers must finish before the second pass, which reads their results from the two
      // maps; their order between each other does not matter because they share no map.
      loadFoodUnitRatios(_collectionFoodUnitRatios_1);
      loadFoodFacts(_collectionFoodFacts_1);
      while (_cursor.moveToNext()) {
        // The key comes from _itemKeyIndex, found by name, while the first pass used the constant
        // 0; both point at the id column of this select.
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_2)) {
          final FoodEntity _tmpFood;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSuitableDiseases) && _cursor.isNull(_cursorIndexOfNotSuitableDiseases) && _cursor.isNull(_cursorIndexOfSuitableSpecialTypes) && _cursor.isNull(_cursorIndexOfNotSuitableSpecialTypes) && _cursor.isNull(_cursorIndexOfSeasons) && _cursor.isNull(_cursorIndexOfHatedFoods) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPrimaryFoodUnitId) && _cursor.isNull(_cursorIndexOfPrimaryFoodUnitCalorie) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfRecipe)) {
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
            // Six list columns are passed through Converters.toStringList, with a NULL column
            // handed over as null.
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
          final ArrayList<FoodUnitRatioWithUnit> _tmpFoodUnitRatiosCollection = _collectionFoodUnitRatios_1.get(_cursor.getString(_cursorIndexOfId));
          // A food missing from the ratio map still gets an empty list, so the result never holds
          // a null ratio list.
          final ArrayList<FoodUnitRatioWithUnit> _tmpFoodUnitRatios = _tmpFoodUnitRatiosCollection != null ? _tmpFoodUnitRatiosCollection : new ArrayList<FoodUnitRatioWithUnit>();
          // Null when the food has no fact row.
          final FoodFactEntity _tmpFoodFacts = _collectionFoodFacts_1.get(_cursor.getString(_cursorIndexOfId));
          final FoodWithFactsAndUnitRatio _item_1 = new FoodWithFactsAndUnitRatio(_tmpFood,_tmpFoodUnitRatios,_tmpFoodFacts);
          // Overwrites the null placeholder under this key, keeping the map's size unchanged.
          _map.put(_tmpKey_2, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Last step of the chain: replaces each unit id key's value with its unit row; ids with no row
   * keep their value, which the callers in this class set to null.
   */
  public final void loadUnits(final androidx.collection.ArrayMap<String, UnitEntity> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Load in batches of 999 keys and copy the results back
      androidx.collection.ArrayMap<String, UnitEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, UnitEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys only, with null values; results return through putAll below.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadUnits(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, UnitEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadUnits(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`createdAt`,`updatedAt` FROM `unit` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes false because this cursor is read in a single pass.
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCreatedAt = 2;
      final int _cursorIndexOfUpdatedAt = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for keys not asked for are skipped.
        if (_map.containsKey(_tmpKey)) {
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
          final UnitEntity _item_1 = new UnitEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt);
          // put replaces the placeholder under the existing key, so the map's size stays the same.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds to each package id's list the package food rows whose obnoLiaId matches, each joined with
   * its full food detail; lists must already be present in _map, since rows go only where a list
   * is found.
   */
  public final void loadPackageFoods(final androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Load in batches of 999 keys; the lists are filled in place
      androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPackageFoods(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ObnoLiaFoodEntityWithFoodDetail>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPackageFoods(_tmpInnerMap);
      }
      return;
    }
    // Five columns at fixed positions 0 to 4; the IN list is over obnoLiaId, so rows are chosen by
    // the package they belong to.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`obnoLiaId`,`foodId`,`unit`,`amount` FROM `obnoLiaFoodEntity` WHERE `obnoLiaId` IN (");
    final int _inputSize = __mapKeys.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because the cursor is walked twice, once for food ids and once to build the
    // package food rows.
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, true, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "obnoLiaId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfObnoLiaId = 1;
      final int _cursorIndexOfFoodId = 2;
      final int _cursorIndexOfUnit = 3;
      final int _cursorIndexOfAmount = 4;
      // Food ids from these rows, each stored once and mapped to null until loadFoods fills it.
      final androidx.collection.ArrayMap<String, FoodWithFactsAndUnitRatio> _collectionFoodDetail_1 = new androidx.collection.ArrayMap<String, FoodWithFactsAndUnitRatio>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfFoodId);
        if (!_collectionFoodDetail_1.containsKey(_tmpKey)) {
          _collectionFoodDetail_1.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Runs the whole nested food chain once for all foods of all packages in this batch, rather
      // than once per row.
      loadFoods(_collectionFoodDetail_1);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // The list fetched is the caller's own object, so adding to it fills the caller's result
        // directly.
        final ArrayList<ObnoLiaFoodEntityWithFoodDetail> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ObnoLiaFoodEntity _tmpPackageFood;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfObnoLiaId) && _cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfAmount)) {
            _tmpPackageFood = null;
          } else {
            final long _tmpId;
            // id is read as a long, unlike the string ids used for packages, foods and units.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpObnoLiaId;
            if (_cursor.isNull(_cursorIndexOfObnoLiaId)) {
              _tmpObnoLiaId = null;
            } else {
              _tmpObnoLiaId = _cursor.getString(_cursorIndexOfObnoLiaId);
            }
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
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _tmpPackageFood = new ObnoLiaFoodEntity(_tmpId,_tmpObnoLiaId,_tmpFoodId,_tmpUnit,_tmpAmount);
          }
          // Null when foodId matched no food row.
          final FoodWithFactsAndUnitRatio _tmpFoodDetail = _collectionFoodDetail_1.get(_cursor.getString(_cursorIndexOfFoodId));
          final ObnoLiaFoodEntityWithFoodDetail _item_1 = new ObnoLiaFoodEntityWithFoodDetail(_tmpPackageFood,_tmpFoodDetail);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

    /**
     * Deletes each entity by id inside one transaction; a failure before setTransactionSuccessful
     * rolls back the deletions already made.
     */
    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends ObnoLiaEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                // Runs the DELETE statement once per entity, in list order.
                deletionAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }

    /**
     * Updates each entity inside one transaction, with the same all-or-nothing rule as deleteAll.
     */
    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends ObnoLiaEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                // Runs the UPDATE OR ABORT statement once per entity; an abort on one throws, so
                // endTransaction then rolls back the earlier updates too.
                updateAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }
}
