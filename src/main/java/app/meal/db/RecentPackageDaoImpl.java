/*
 * Room-backed storage for recently used meal packages: it writes package rows with prebuilt
 * insert, update and delete statements, and reads pages of packages together with their nested
 * meal items, foods, unit ratios, units and nutrition facts. Each public operation returns an
 * RxJava Maybe, Single or Completable whose callable runs the SQL only when subscribed. Reads flow
 * downward: getRecipesPage fetches package rows and passes their ids to loadMealItems, which
 * passes food ids to loadFoods, which calls loadFoodUnitRatios (and through it loadUnits) and
 * loadFoodFacts. Every loader takes a map keyed by parent id and fills that same map, so the
 * caller's map is both the request and the result.
 */
package app.meal.db;

import android.database.Cursor;

import app.data.foodunitratio.FoodUnitRatioEntity;
import app.data.foodunitratio.FoodUnitRatioWithUnit;
import app.data.unit.UnitEntity;
import app.database.dao.FoodEntity;
import app.database.dao.FoodWithFactsAndUnitRatio;
import app.database.foodfact.FoodFactEntity;
import app.gson.Converters;
import app.recent.packages.RecentlyPackageEntity;
import app.recent.packages.RecentlyPackageMealItemEntity;
import app.recent.packages.RecentlyPackageMealItemWithFoodList;
import app.recent.packages.RecentlyPackageWithMealList;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.internal.operators.single.SingleFromCallable;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements RecipePageApi over one RoomDatabase; the three statement adapters are built once in
 * the constructor and reused by every write. RecentPackageInsertTask reads db and insertAdapter
 * directly, so those fields must stay reachable from it.
 */
public final class RecentPackageDaoImpl implements RecipePageApi {
    /**
     * Shared by every query and transaction here; all reads and writes go through this one
     * database.
     */
    public final RoomDatabase db;
    /**
     * Used both by the single insert (through RecentPackageInsertTask) and by the varargs and list
     * inserts.
     */
    public final EntityInsertionAdapter<RecentlyPackageEntity> insertAdapter;
    /**
     * Matches rows by id alone, so only getId of the passed entity matters when deleting.
     */
    public final EntityDeletionOrUpdateAdapter<RecentlyPackageEntity> deleteAdapter;
    /**
     * Rewrites every column of the row whose id equals the entity's id, as bound in positions 1 to
     * 6 below.
     */
    public final EntityDeletionOrUpdateAdapter<RecentlyPackageEntity> updateAdapter;

    public RecentPackageDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<RecentlyPackageEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means an entity whose id already exists overwrites that row instead
                // of failing, so re-inserting a package refreshes it.
                return "INSERT OR REPLACE INTO `recentlyPackageEntity` (`id`,`dietId`,`meal`,`mealTxt`,`date`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, RecentlyPackageEntity recentlyPackageEntity) {
                // Each nullable String column gets bindNull rather than bindString, since binding
                // a null String is not allowed; the four string columns follow the same pattern in
                // order 1 to 4.
                if (recentlyPackageEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, recentlyPackageEntity.getId());
                }
                if (recentlyPackageEntity.getDietId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, recentlyPackageEntity.getDietId());
                }
                if (recentlyPackageEntity.getMeal() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, recentlyPackageEntity.getMeal());
                }
                if (recentlyPackageEntity.getMealTxt() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, recentlyPackageEntity.getMealTxt());
                }
                // date is read as a primitive long, so it is bound without a null check and always
                // has a value.
                sqliteStatement.bindLong(5, recentlyPackageEntity.getDate());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RecentlyPackageEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The single placeholder is the id, so an entity with a null id binds NULL and
                // matches no row, because id = NULL is never true in SQLite.
                return "DELETE FROM `recentlyPackageEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, RecentlyPackageEntity recentlyPackageEntity) {
                if (recentlyPackageEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, recentlyPackageEntity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecentlyPackageEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort the statement, and through the
                // surrounding transaction the whole update call fails.
                return "UPDATE OR ABORT `recentlyPackageEntity` SET `id` = ?,`dietId` = ?,`meal` = ?,`mealTxt` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, RecentlyPackageEntity recentlyPackageEntity) {
                if (recentlyPackageEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, recentlyPackageEntity.getId());
                }
                if (recentlyPackageEntity.getDietId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, recentlyPackageEntity.getDietId());
                }
                if (recentlyPackageEntity.getMeal() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, recentlyPackageEntity.getMeal());
                }
                if (recentlyPackageEntity.getMealTxt() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, recentlyPackageEntity.getMealTxt());
                }
                sqliteStatement.bindLong(5, recentlyPackageEntity.getDate());
                // Position 6 is the WHERE id, filled from the same getId as position 1, so the
                // update never moves a row to a different id.
                if (recentlyPackageEntity.getId() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, recentlyPackageEntity.getId());
                }
            }
        };
    }

    @Override
    public Maybe<List<RecentlyPackageWithMealList>> getRecipesPage(String dietId, String meal, int limit) {
        // The query object is acquired and bound now, at call time, while the SQL runs later on
        // each subscription to the returned Maybe.
        final RoomSQLiteQuery rooSq = RoomSQLiteQuery.acquire("SELECT * FROM recentlyPackageEntity WhERE dietId = ? AND meal = ? ORDER BY date DESC LIMIT ?", 3);
        if (dietId == null) {
            rooSq.bindNull(1);
        } else {
            rooSq.bindString(1, dietId);
        }
        if (meal == null) {
            rooSq.bindNull(2);
        } else {
            rooSq.bindString(2, meal);
        }
        // The limit is bound as an integer argument to LIMIT; for example limit 10 returns at most
        // the 10 most recent matching packages.
        rooSq.bindLong(3, limit);
        // Nothing touches the database until the Maybe is subscribed, and each subscription
        // re-runs the query with the same bound arguments.
        return new MaybeFromCallable<>(new Callable<List<RecentlyPackageWithMealList>>() {
            @Override
            public List<RecentlyPackageWithMealList> call() throws Exception {
                // Not wrapped in a transaction, so the nested loaders below each issue their own
                // separate queries.
                Cursor cursor = DBUtil.query(RecentPackageDaoImpl.this.db, rooSq, true, null);
                ArrayList<RecentlyPackageWithMealList> arrayList;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dietIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dietId");
                    int mealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal");
                    int mealTxtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealTxt");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Keyed by package id; each value is the list that loadMealItems will append
                    // that package's items into.
                    ArrayMap<String, ArrayList<RecentlyPackageMealItemWithFoodList>> mealItems = new ArrayMap<>();
                    // First pass only collects the distinct package ids; a repeated id keeps its
                    // first list instead of replacing it.
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(idIndex);
                        if (mealItems.get(key) == null) {
                            mealItems.put(key, new ArrayList<>());
                        }
                    }
                    // Rewinds to before the first row so the second loop's moveToNext starts again
                    // at row one; without it the second pass would see no rows and the result
                    // would be empty.
                    cursor.moveToPosition(-1);
                    // Must run before the second pass so each package's list is already filled
                    // when it is paired with its entity.
                    RecentPackageDaoImpl.this.loadMealItems(mealItems);
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        RecentlyPackageEntity recentlyPackageEntity;
                        // A row whose five columns are all NULL yields a null entity rather than
                        // one with empty fields.
                        if (cursor.isNull(idIndex) && cursor.isNull(dietIdIndex) && cursor.isNull(mealIndex)
                                && cursor.isNull(mealTxtIndex) && cursor.isNull(dateIndex)) {
                            recentlyPackageEntity = null;
                        } else {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String entityDietId = cursor.isNull(dietIdIndex) ? null : cursor.getString(dietIdIndex);
                            String entityMeal = cursor.isNull(mealIndex) ? null : cursor.getString(mealIndex);
                            String mealTxt = cursor.isNull(mealTxtIndex) ? null : cursor.getString(mealTxtIndex);
                            // getLong returns 0 for a NULL date, so a stored NULL date reads back
                            // as 0.
                            long date = cursor.getLong(dateIndex);
                            recentlyPackageEntity = new RecentlyPackageEntity(id, entityDietId, entityMeal, mealTxt, date);
                        }
                        // Looks up the list filled by loadMealItems; a package with no items gets
                        // a fresh empty list so callers never see a null list.
                        ArrayList<RecentlyPackageMealItemWithFoodList> items = mealItems.get(cursor.getString(idIndex));
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        arrayList.add(new RecentlyPackageWithMealList(recentlyPackageEntity, items));
                    }
                } finally {
                    cursor.close();
                }
                // The list keeps the cursor's order, so packages stay sorted by date descending.
                return arrayList;
            }

            @Override
            public void finalize() {
                // Returns the acquired query to Room's pool once the callable object is finalized.
                rooSq.release();
            }
        });
    }

    @Override
    public Maybe<Long> insert(RecentlyPackageEntity recentlyPackageEntity) {
        // RecentPackageInsertTask does the transactional insert and returns the row id, which the
        // Maybe emits as its success value.
        return new MaybeFromCallable<>(new RecentPackageInsertTask(this, recentlyPackageEntity));
    }

    @Override
    public Completable deleteAll(final List<? extends RecentlyPackageEntity> list) {
        // All entities are deleted inside one transaction, so either every matching row is removed
        // or, if any delete throws, none are.
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Fails fast if called from inside a suspending-transaction context, where this
                // blocking transaction must not start.
                RecentPackageDaoImpl.this.db.assertNotSuspendingTransaction();
                RecentPackageDaoImpl.this.db.beginTransaction();
                try {
                    RecentPackageDaoImpl.this.deleteAdapter.handleMultiple(list);
                    // Marks the transaction for commit; if handleMultiple throws this line is
                    // skipped and endTransaction rolls back.
                    RecentPackageDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    RecentPackageDaoImpl.this.db.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Fills each package id's list with that package's meal items, each paired with its loaded
     * food. The lists come from the caller's map and are appended to in place, so the caller sees
     * the results without any copy.
     */
    public final void loadMealItems(ArrayMap<String, ArrayList<RecentlyPackageMealItemWithFoodList>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite binds at most 999 arguments per statement, so larger key sets are loaded in batches
            if (arrayMap.size() > 999) {
                // Each batch reuses the caller's list objects as values, so loading a batch fills
                // the caller's lists directly and needs no copy back.
                ArrayMap<String, ArrayList<RecentlyPackageMealItemWithFoodList>> batch = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                batchLoop:
                while (true) {
                    int batchCount = 0;
                    while (i < size) {
                        batch.put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                        i++;
                        batchCount++;
                        // For example 2500 keys run as batches of 999, 999 and 502: a full batch
                        // is loaded and a new one started, and when the keys run out the remaining
                        // 502 are loaded.
                        if (batchCount == 999) {
                            loadMealItems(batch);
                            batch = new ArrayMap<>(999);
                            continue batchLoop;
                        }
                    }
                    // When the key count is an exact multiple of 999, such as 1998, the last pass
                    // adds nothing and batchCount stays 0, so no empty query runs.
                    if (batchCount > 0) {
                        loadMealItems(batch);
                        return;
                    }
                    return;
                }
            } else {
                // Selects items for all requested packages in one query; columns are later read by
                // position 0 to 3 in this order: id, packageId, foodId, amount.
                StringBuilder builder = new StringBuilder("SELECT `id`,`packageId`,`foodId`,`amount` FROM `recentlyPackageMealItemEntity` WHERE `packageId` IN (");
                int keyCount = keySet.size();
                // Appends one ? per key, comma separated, so for 3 keys the clause ends as IN
                // (?,?,?).
                StringUtil.appendPlaceholders(builder, keyCount);
                builder.append(")");
                // The argument count equals the key count, matching the placeholders just
                // appended.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
                Iterator<String> it = keySet.iterator();
                int argIndex = 1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = it.next();
                    // A null package id key is bound as NULL, which matches no row in an IN list.
                    if (str == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                Cursor cursor = DBUtil.query(this.db, query, true, null);
                try {
                    int packageIdIndex = CursorUtil.getColumnIndex(cursor, "packageId");
                    // If the result lacks a packageId column the loader adds nothing and every
                    // list stays as it was.
                    if (packageIdIndex != -1) {
                        ArrayMap<String, FoodWithFactsAndUnitRatio> foods = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // Column 2 is foodId; collecting it as a key with a null value asks
                            // loadFoods to fill in that food, and duplicate food ids collapse to
                            // one key.
                            foods.put(cursor.getString(2), null);
                        }
                        cursor.moveToPosition(-1);
                        // Loads all foods for every item in this batch at once, before the second
                        // pass pairs each item with its food.
                        loadFoods(foods);
                        while (cursor.moveToNext()) {
                            // Only rows whose package id was requested are attached; the value
                            // found is the caller's list, appended in place.
                            ArrayList<RecentlyPackageMealItemWithFoodList> arrayList = arrayMap.get(cursor.getString(packageIdIndex));
                            if (arrayList != null) {
                                // An all-NULL row gives a null item entity; the food is looked up
                                // by the item's foodId and stays null when no food row was found.
                                arrayList.add(new RecentlyPackageMealItemWithFoodList((cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3)) ? null : new RecentlyPackageMealItemEntity(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getFloat(3)), foods.get(cursor.getString(2))));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each food id's null value with that food, its unit ratios and its nutrition facts.
     * Unlike the list-based loaders, results are stored by putting new values into the map, so
     * batches must be copied back.
     */
    public final void loadFoods(ArrayMap<String, FoodWithFactsAndUnitRatio> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite binds at most 999 arguments per statement, so larger key sets are loaded in batches
            if (arrayMap.size() > 999) {
                ArrayMap<String, FoodWithFactsAndUnitRatio> batch = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                batchLoop:
                while (true) {
                    int batchCount = 0;
                    while (i < size) {
                        // Keys are copied with null values; the recursive call overwrites them
                        // with loaded foods in the batch map, not the caller's map.
                        batch.put(arrayMap.keyAt(i), null);
                        i++;
                        batchCount++;
                        if (batchCount == 999) {
                            loadFoods(batch);
                            // Copies the loaded foods from the batch back into the caller's map;
                            // without this the caller's values would stay null.
                            arrayMap.putAll((SimpleArrayMap) batch);
                            batch = new ArrayMap<>(999);
                            continue batchLoop;
                        }
                    }
                    if (batchCount > 0) {
                        loadFoods(batch);
                        arrayMap.putAll((SimpleArrayMap) batch);
                        return;
                    }
                    return;
                }
            } else {
                // Columns are read back by position 0 to 13 in exactly this order, so adding or
                // reordering a column here must be matched in the FoodEntity construction below.
                StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`suitableDiseases`,`notSuitableDiseases`,`suitableSpecialTypes`,`notSuitableSpecialTypes`,`seasons`,`hatedFoods`,`createdAt`,`updatedAt`,`primaryFoodUnitId`,`primaryFoodUnitCalorie`,`user`,`recipe` FROM `food` WHERE `id` IN (");
                int keyCount = keySet.size();
                StringUtil.appendPlaceholders(builder, keyCount);
                builder.append(")");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
                Iterator<String> it = keySet.iterator();
                int argIndex = 1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = it.next();
                    if (str == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                Cursor cursor = DBUtil.query(this.db, query, true, null);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    if (idIndex != -1) {
                        // Keyed by food id with an empty list each, so loadFoodUnitRatios can
                        // append ratios into lists this method already holds.
                        ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> unitRatios = new ArrayMap<>();
                        ArrayMap<String, FoodFactEntity> foodFacts = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(0);
                            if (unitRatios.get(string) == null) {
                                unitRatios.put(string, new ArrayList<>());
                            }
                            // Null values mark which food ids loadFoodFacts should look up and
                            // replace.
                            foodFacts.put(cursor.getString(0), null);
                        }
                        cursor.moveToPosition(-1);
                        // Both child loaders must finish before the second pass, which reads their
                        // results for each food.
                        loadFoodUnitRatios(unitRatios);
                        loadFoodFacts(foodFacts);
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            // Only foods that were requested are stored; the new value replaces
                            // the null placeholder for that id.
                            if (arrayMap.containsKey(id)) {
                                // Columns 2 to 7 are stored as strings and turned into lists by
                                // Converters.stringToList; column 11 is read as a double, so a
                                // NULL there becomes 0.0.
                                FoodEntity foodEntity = (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13)) ? null : new FoodEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), Converters.stringToList(cursor.isNull(2) ? null : cursor.getString(2)), Converters.stringToList(cursor.isNull(3) ? null : cursor.getString(3)), Converters.stringToList(cursor.isNull(4) ? null : cursor.getString(4)), Converters.stringToList(cursor.isNull(5) ? null : cursor.getString(5)), Converters.stringToList(cursor.isNull(6) ? null : cursor.getString(6)), Converters.stringToList(cursor.isNull(7) ? null : cursor.getString(7)), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.getDouble(11), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13));
                                // A food with no unit ratios still gets an empty list rather than
                                // null.
                                ArrayList<FoodUnitRatioWithUnit> arrayList = unitRatios.get(cursor.getString(0));
                                if (arrayList == null) {
                                    arrayList = new ArrayList<>();
                                }
                                // The facts value stays null when loadFoodFacts found no foodFact
                                // row for this food.
                                arrayMap.put(id, new FoodWithFactsAndUnitRatio(foodEntity, arrayList, foodFacts.get(cursor.getString(0))));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each food id's null value with a foodFact row whose foodId matches; batching copies
     * results back as loadFoods does.
     */
    public final void loadFoodFacts(ArrayMap<String, FoodFactEntity> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite binds at most 999 arguments per statement, so larger key sets are loaded in batches
            if (arrayMap.size() > 999) {
                ArrayMap<String, FoodFactEntity> batch = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                batchLoop:
                while (true) {
                    int batchCount = 0;
                    while (i < size) {
                        batch.put(arrayMap.keyAt(i), null);
                        i++;
                        batchCount++;
                        if (batchCount == 999) {
                            loadFoodFacts(batch);
                            arrayMap.putAll((SimpleArrayMap) batch);
                            batch = new ArrayMap<>(999);
                            continue batchLoop;
                        }
                    }
                    if (batchCount > 0) {
                        loadFoodFacts(batch);
                        arrayMap.putAll((SimpleArrayMap) batch);
                        return;
                    }
                    return;
                }
            } else {
                StringBuilder builder = new StringBuilder("SELECT `id`,`foodId`,`calorieAmount`,`fiberAmount`,`ironAmount`,`proteinAmount`,`fatAmount`,`carbohydrateAmount`,`sugarAmount`,`sodiumAmount`,`potassiumAmount`,`calciumAmount`,`magnesiumAmount`,`cholesterolAmount`,`phosphorAmount`,`saturatedFatAmount`,`polyunsaturatedFatAmount`,`transFatAmount`,`monounsaturatedFatAmount`,`createdAt`,`updatedAt` FROM `foodFact` WHERE `foodId` IN (");
                int keyCount = keySet.size();
                StringUtil.appendPlaceholders(builder, keyCount);
                builder.append(")");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
                Iterator<String> it = keySet.iterator();
                int argIndex = 1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = it.next();
                    if (str == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                // Unlike the other loaders this passes false for the copy flag, since no rewinding
                // second pass is needed over this cursor.
                Cursor cursor = DBUtil.query(this.db, query, false, null);
                try {
                    int foodIdIndex = CursorUtil.getColumnIndex(cursor, "foodId");
                    if (foodIdIndex != -1) {
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(foodIdIndex);
                            // Keys are food ids, so if several foodFact rows share a foodId, each
                            // later row overwrites the earlier one and the last row returned wins.
                            if (arrayMap.containsKey(string)) {
                                // Columns 2 to 18 are read with getDouble, so NULL amounts become
                                // 0.0 rather than null.
                                arrayMap.put(string, new FoodFactEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getDouble(2), cursor.getDouble(3), cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7), cursor.getDouble(8), cursor.getDouble(9), cursor.getDouble(10), cursor.getDouble(11), cursor.getDouble(12), cursor.getDouble(13), cursor.getDouble(14), cursor.getDouble(15), cursor.getDouble(16), cursor.getDouble(17), cursor.getDouble(18), cursor.isNull(19) ? null : cursor.getString(19), cursor.isNull(20) ? null : cursor.getString(20)));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Appends each food's unit ratios, each paired with its unit, into the lists already held in
     * the map; like loadMealItems it shares the caller's lists, so batches need no copy back.
     */
    public final void loadFoodUnitRatios(ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> arrayMap) {
        FoodUnitRatioEntity foodUnitRatioEntity;
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite binds at most 999 arguments per statement, so larger key sets are loaded in batches
            if (arrayMap.size() > 999) {
                ArrayMap<String, ArrayList<FoodUnitRatioWithUnit>> batch = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                batchLoop:
                while (true) {
                    int batchCount = 0;
                    while (i < size) {
                        // The batch value is the caller's own list, so the recursive load appends
                        // straight into it.
                        batch.put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                        i++;
                        batchCount++;
                        if (batchCount == 999) {
                            loadFoodUnitRatios(batch);
                            batch = new ArrayMap<>(999);
                            continue batchLoop;
                        }
                    }
                    if (batchCount > 0) {
                        loadFoodUnitRatios(batch);
                        return;
                    }
                    return;
                }
            } else {
                StringBuilder builder = new StringBuilder("SELECT `id`,`foodId`,`unitId`,`ratio` FROM `foodUnitRatio` WHERE `foodId` IN (");
                int keyCount = keySet.size();
                StringUtil.appendPlaceholders(builder, keyCount);
                builder.append(")");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
                Iterator<String> it = keySet.iterator();
                int argIndex = 1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = it.next();
                    if (str == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                Cursor cursor = DBUtil.query(this.db, query, true, null);
                try {
                    // Rows are grouped by this foodId column, not by their own id.
                    int foodIdIndex = CursorUtil.getColumnIndex(cursor, "foodId");
                    if (foodIdIndex != -1) {
                        ArrayMap<String, UnitEntity> units = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // Column 2 is unitId; each distinct unit is requested once from
                            // loadUnits.
                            units.put(cursor.getString(2), null);
                        }
                        cursor.moveToPosition(-1);
                        // Units must be loaded before the second pass so each ratio can be paired
                        // with its unit.
                        loadUnits(units);
                        while (cursor.moveToNext()) {
                            ArrayList<FoodUnitRatioWithUnit> arrayList = arrayMap.get(cursor.getString(foodIdIndex));
                            if (arrayList != null) {
                                // An all-NULL row gives a null ratio entity; column 3 is read with
                                // getFloat, so a NULL ratio becomes 0.0.
                                if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3)) {
                                    foodUnitRatioEntity = null;
                                } else {
                                    foodUnitRatioEntity = new FoodUnitRatioEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getFloat(3));
                                }
                                // The unit stays null when no unit row matched the ratio's unitId.
                                arrayList.add(new FoodUnitRatioWithUnit(foodUnitRatioEntity, units.get(cursor.getString(2))));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each unit id's null value with its unit row, at the bottom of the loading chain;
     * batching copies results back with putAll as loadFoods does.
     */
    public final void loadUnits(ArrayMap<String, UnitEntity> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite binds at most 999 arguments per statement, so larger key sets are loaded in batches
            if (arrayMap.size() > 999) {
                ArrayMap<String, UnitEntity> batch = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                batchLoop:
                while (true) {
                    int batchCount = 0;
                    while (i < size) {
                        batch.put(arrayMap.keyAt(i), null);
                        i++;
                        batchCount++;
                        if (batchCount == 999) {
                            loadUnits(batch);
                            arrayMap.putAll((SimpleArrayMap) batch);
                            batch = new ArrayMap<>(999);
                            continue batchLoop;
                        }
                    }
                    if (batchCount > 0) {
                        loadUnits(batch);
                        arrayMap.putAll((SimpleArrayMap) batch);
                        return;
                    }
                    return;
                }
            } else {
                StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`createdAt`,`updatedAt` FROM `unit` WHERE `id` IN (");
                int keyCount = keySet.size();
                StringUtil.appendPlaceholders(builder, keyCount);
                builder.append(")");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
                Iterator<String> it = keySet.iterator();
                int argIndex = 1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = it.next();
                    if (str == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                Cursor cursor = DBUtil.query(this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    if (idIndex != -1) {
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(idIndex);
                            if (arrayMap.containsKey(string)) {
                                // All four columns are nullable strings, read by position in the
                                // order id, name, createdAt, updatedAt.
                                arrayMap.put(string, new UnitEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public Completable update(final RecentlyPackageEntity recentlyPackageEntity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                RecentPackageDaoImpl.this.db.assertNotSuspendingTransaction();
                RecentPackageDaoImpl.this.db.beginTransaction();
                try {
                    // setTransactionSuccessful runs only if handle returns normally; a thrown
                    // error skips it and the finally rolls the update back.
                    RecentPackageDaoImpl.this.updateAdapter.handle(recentlyPackageEntity);
                    RecentPackageDaoImpl.this.db.setTransactionSuccessful();
                    return null;
                } finally {
                    RecentPackageDaoImpl.this.db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final RecentlyPackageEntity recentlyPackageEntity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                RecentPackageDaoImpl.this.db.assertNotSuspendingTransaction();
                RecentPackageDaoImpl.this.db.beginTransaction();
                try {
                    RecentPackageDaoImpl.this.deleteAdapter.handle(recentlyPackageEntity);
                    RecentPackageDaoImpl.this.db.setTransactionSuccessful();
                    return null;
                } finally {
                    RecentPackageDaoImpl.this.db.endTransaction();
                }
            }
        });
    }

    /**
     * Inserts all given entities in one transaction and emits their row ids in argument order; an
     * empty array emits an empty list.
     */
    public Single<List<Long>> insert(final RecentlyPackageEntity... recentlyPackageEntities) {
        return new SingleFromCallable<>(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                RecentPackageDaoImpl.this.db.assertNotSuspendingTransaction();
                RecentPackageDaoImpl.this.db.beginTransaction();
                try {
                    // Because the statement is INSERT OR REPLACE, a conflicting id replaces the
                    // existing row rather than failing the batch.
                    List<Long> ids = RecentPackageDaoImpl.this.insertAdapter.insertAndReturnIdsList(recentlyPackageEntities);
                    RecentPackageDaoImpl.this.db.setTransactionSuccessful();
                    return ids;
                } finally {
                    RecentPackageDaoImpl.this.db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Maybe<java.util.List<Long>> insertAll(final java.util.List<? extends RecentlyPackageEntity> entities) {
        return io.reactivex.Maybe.fromCallable(() -> {
            db.beginTransaction();
            try {
                java.util.List<Long> ids = insertAdapter.insertAndReturnIdsList(entities);
                db.setTransactionSuccessful();
                return ids;
            } finally {
                db.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends RecentlyPackageEntity> entities) {
        // Updates every entity by id inside one transaction, so all updates commit together or, if
        // one throws, none are kept.
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                updateAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }
}
