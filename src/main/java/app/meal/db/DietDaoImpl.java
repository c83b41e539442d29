/*
 * Reads and writes diet plans in a Room database, together with each diet's meal-ratio rows and
 * its fasting row. The constructor builds three statement adapters that bind a DietEntity's
 * nineteen fields to positional SQL parameters. The insert, update, delete and query methods
 * return cold RxJava Maybe or Completable objects, so no database work happens until something
 * subscribes. The two queries that return DietWithMealRatioList read the diet cursor twice. The
 * first pass collects diet ids as map keys, loadDietMealRatios and loadFastingEntities fill those
 * maps from the child tables, and the result is then built from the first diet row.
 */
package app.meal.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gson.Converters;
import app.model.diet.DietEntity;
import app.model.diet.DietMealRatioEntity;
import app.model.diet.DietWithMealRatioList;
import app.model.diet.FastingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DietDaoImpl implements RecipeCategoryApi {

    /**
     * Every adapter and query runs on this database. The begin/end transaction calls below wrap
     * adapter work on it, so a batch is committed or rolled back as one unit.
     */
    public final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces the stored
     * row instead of failing. insertAll uses this adapter.
     */
    public final EntityInsertionAdapter<DietEntity> insertionAdapter;

    /**
     * Matches rows by id alone. The other fields of the passed entity play no part in which row is
     * deleted.
     */
    public final EntityDeletionOrUpdateAdapter<DietEntity> deletionAdapter;

    /**
     * Rewrites all nineteen columns of the row whose id equals the entity's id. OR ABORT makes a
     * constraint violation abort the statement and throw, which rolls back the surrounding
     * transaction in updateAll.
     */
    public final EntityDeletionOrUpdateAdapter<DietEntity> updateAdapter;

    public DietDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<DietEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // Parameter positions 1 to 19 follow this column list exactly. The bind method
                // below must use the same order, or values land in the wrong columns without any
                // error.
                return "INSERT OR REPLACE INTO `diet` (`id`,`activity`,`calorie`,`difficulty`,`goal`,`startWeight`,`isCanceled`,`deleted`,`diseases`,`hatedFoods`,`specialTypes`,`breastFeedingDate`,`pregnancyDate`,`startDate`,`endDate`,`createdAt`,`updatedAt`,`isPersonal`,`dietTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DietEntity entity) {
                // Nullable text fields are bound as SQL NULL when absent, because bindString does
                // not accept a null value. The same pattern repeats for every nullable String
                // field below.
                if(entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if(entity.getActivity() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getActivity());
                }
                // calorie is a primitive int, so it needs no null check and is widened to long for
                // binding.
                statement.bindLong(3, entity.getCalorie());
                if(entity.getDifficulty() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDifficulty());
                }
                if(entity.getGoal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGoal());
                }
                // startWeight is widened to double here. Both queries read it back with getFloat.
                statement.bindDouble(6, entity.getStartWeight());
                // Booleans are stored as the integers 1 and 0. The read paths turn any nonzero
                // value back into true.
                statement.bindLong(7, entity.isCanceled() ? 1L : 0L);
                statement.bindLong(8, entity.getDeleted() ? 1L : 0L);
                // The three list fields are stored as JSON text made by Converters.toJson. If that
                // returns null the column gets NULL, and reads decode the text with
                // Converters.refundMoney.
                final String diseasesJson = Converters.toJson(entity.getDiseases());
                if(diseasesJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, diseasesJson);
                }
                final String hatedFoodsJson = Converters.toJson(entity.getHatedFoods());
                if(hatedFoodsJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, hatedFoodsJson);
                }
                final String specialTypesJson = Converters.toJson(entity.getSpecialTypes());
                if(specialTypesJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, specialTypesJson);
                }
                // The four date fields are primitive longs bound unchanged. getRecipeById compares
                // its argument against endDate, and both queries order by startDate.
                statement.bindLong(12, entity.getBreastFeedingDate());
                statement.bindLong(13, entity.getPregnancyDate());
                statement.bindLong(14, entity.getStartDate());
                statement.bindLong(15, entity.getEndDate());
                if(entity.getCreatedAt() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCreatedAt());
                }
                if(entity.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getUpdatedAt());
                }
                // isPersonal is a nullable Boolean with three states: null is stored as NULL, true
                // as 1 and false as 0. The read paths map these back the same way, so null
                // survives a round trip.
                final Integer personalValue = entity.isPersonal() == null ? null : (entity.isPersonal() ? 1 : 0);
                if(personalValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, personalValue);
                }
                if(entity.getDietTitle() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDietTitle());
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<DietEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // Only the id is bound. An entity with a null id binds NULL, and `id = NULL` is
                // never true in SQL, so no row is removed.
                return "DELETE FROM `diet` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DietEntity entity) {
                if(entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<DietEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // Takes twenty parameters: 1 to 19 are the new column values and 20 is the WHERE
                // key. Both position 1 and position 20 come from getId(), so the id column is
                // rewritten to its current value. An id that matches no row updates zero rows
                // without an error.
                return "UPDATE OR ABORT `diet` SET `id` = ?,`activity` = ?,`calorie` = ?,`difficulty` = ?,`goal` = ?,`startWeight` = ?,`isCanceled` = ?,`deleted` = ?,`diseases` = ?,`hatedFoods` = ?,`specialTypes` = ?,`breastFeedingDate` = ?,`pregnancyDate` = ?,`startDate` = ?,`endDate` = ?,`createdAt` = ?,`updatedAt` = ?,`isPersonal` = ?,`dietTitle` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DietEntity entity) {
                if(entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if(entity.getActivity() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getActivity());
                }
                statement.bindLong(3, entity.getCalorie());
                if(entity.getDifficulty() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDifficulty());
                }
                if(entity.getGoal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGoal());
                }
                statement.bindDouble(6, entity.getStartWeight());
                statement.bindLong(7, entity.isCanceled() ? 1L : 0L);
                statement.bindLong(8, entity.getDeleted() ? 1L : 0L);
                final String diseasesJson = Converters.toJson(entity.getDiseases());
                if(diseasesJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, diseasesJson);
                }
                final String hatedFoodsJson = Converters.toJson(entity.getHatedFoods());
                if(hatedFoodsJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, hatedFoodsJson);
                }
                final String specialTypesJson = Converters.toJson(entity.getSpecialTypes());
                if(specialTypesJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, specialTypesJson);
                }
                statement.bindLong(12, entity.getBreastFeedingDate());
                statement.bindLong(13, entity.getPregnancyDate());
                statement.bindLong(14, entity.getStartDate());
                statement.bindLong(15, entity.getEndDate());
                if(entity.getCreatedAt() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCreatedAt());
                }
                if(entity.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getUpdatedAt());
                }
                final Integer personalValue = entity.isPersonal() == null ? null : (entity.isPersonal() ? 1 : 0);
                if(personalValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, personalValue);
                }
                if(entity.getDietTitle() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDietTitle());
                }
                // The WHERE key must be bound last, at position 20, to match the placeholder after
                // WHERE in the SQL above.
                if(entity.getId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getId());
                }
            }
        };
        new AtomicBoolean(false);
    }

    @NonNull
    public Maybe<List<Long>> insert(@NonNull final DietEntity... diets) {
        // Wraps InsertAllItemsCallable, built with this DAO and the given array, in a Maybe. The
        // callable runs only on subscription, and again on each resubscription, and the Maybe
        // emits whatever list it returns.
        final InsertAllItemsCallable callable = new InsertAllItemsCallable(this, diets);
        return new MaybeFromCallable<List<Long>>(callable);
    }

    @NonNull
    @Override
    public Maybe<Long> insert(@NonNull final DietEntity diet) {
        // Same lazy wrapping as the varargs overload, using InsertItemCallable for a single
        // entity. The Maybe emits the Long it returns.
        final InsertItemCallable callable = new InsertItemCallable(this, diet);
        return new MaybeFromCallable<Long>(callable);
    }

    @NonNull
    @Override
    public Completable delete(@NonNull final DietEntity diet) {
        // setTransactionSuccessful is reached only if handle returns normally. endTransaction in
        // the finally block then commits, or rolls back if an exception escaped. The null return
        // is ignored by CompletableFromCallable, which just completes.
        return new CompletableFromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    deletionAdapter.handle(diet);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @NonNull
    @Override
    public Completable deleteAll(@NonNull final List<? extends DietEntity> diets) {
        return new CompletableFromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple runs the id-based delete once per entity inside one
                    // transaction. A failure partway through undoes the deletes already done, so
                    // the list is removed entirely or not at all.
                    deletionAdapter.handleMultiple(diets);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @NonNull
    @Override
    public Completable updateAll(@NonNull final List<? extends DietEntity> diets) {
        return new CompletableFromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    // Each entity gets its own UPDATE by id inside one transaction. If one row
                    // hits a constraint and OR ABORT throws, the updates made earlier in the list
                    // are rolled back as well.
                    updateAdapter.handleMultiple(diets);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @NonNull
    @Override
    public Completable update(@NonNull final DietEntity diet) {
        // Delegates to FoodMealRemoveTask, built with this DAO and the entity. The Completable
        // finishes when that callable returns and fails if it throws.
        final FoodMealRemoveTask callable = new FoodMealRemoveTask(this, diet);
        return new CompletableFromCallable(callable);
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public Maybe<DietWithMealRatioList> getRecipeById(final long endDate) {
        // Keeps only diets that are neither deleted nor canceled and whose endDate is at or after
        // the argument, then takes the one with the latest startDate. Example: with argument 100,
        // rows with endDate 90 and 150 and startDates 5 and 8 yield the endDate-150 row only,
        // because the other fails the endDate test.
        final String sql = "SELECT * FROM diet " +
                " WHERE deleted = 0 " +
                "AND isCanceled = 0 " +
                "AND endDate >= ? " +
                "ORDER BY startDate DESC LIMIT 1";
        // The query is taken from Room's pool with one argument slot, and endDate is bound now,
        // when the Maybe is built, not at subscription. Each call therefore carries its own fixed
        // argument.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        int argIndex = 1;
        query.bindLong(argIndex, endDate);
        return new MaybeFromCallable<>(new Callable<DietWithMealRatioList>() {
            @Override
            public DietWithMealRatioList call() throws Exception {
                final Cursor cursor = DBUtil.query(database, query, true, null);
                try {
                    // SELECT * gives no fixed column order, so each column is located by name.
                    // getColumnIndexOrThrow throws if the table lacks a column, and that error
                    // reaches the subscriber.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
                    final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(cursor, "calorie");
                    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
                    final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
                    final int _cursorIndexOfStartWeight = CursorUtil.getColumnIndexOrThrow(cursor, "startWeight");
                    final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(cursor, "isCanceled");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    final int _cursorIndexOfDiseases = CursorUtil.getColumnIndexOrThrow(cursor, "diseases");
                    final int _cursorIndexOfHatedFoods = CursorUtil.getColumnIndexOrThrow(cursor, "hatedFoods");
                    final int _cursorIndexOfSpecialTypes = CursorUtil.getColumnIndexOrThrow(cursor, "specialTypes");
                    final int _cursorIndexOfBreastFeedingDate = CursorUtil.getColumnIndexOrThrow(cursor, "breastFeedingDate");
                    final int _cursorIndexOfPregnancyDate = CursorUtil.getColumnIndexOrThrow(cursor, "pregnancyDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    final int _cursorIndexOfPersonal = CursorUtil.getColumnIndexOrThrow(cursor, "isPersonal");
                    final int _cursorIndexOfDietTitle = CursorUtil.getColumnIndexOrThrow(cursor, "dietTitle");
                    // Both maps are keyed by diet id. Ratio values are empty lists that the loader
                    // fills in place, and fasting values start as null placeholders that the
                    // loader replaces.
                    final ArrayMap<String, ArrayList<DietMealRatioEntity>> _collectionDietMealRatio = new ArrayMap<String, ArrayList<DietMealRatioEntity>>();
                    final ArrayMap<String, FastingEntity> _collectionFastingEntity = new ArrayMap<String, FastingEntity>();
                    // First pass: register every row's id as a key in both maps. LIMIT 1 gives at
                    // most one row here, but the loop would handle more.
                    while (cursor.moveToNext()) {
                        final String _tmpKey = cursor.getString(_cursorIndexOfId);
                        if (_collectionDietMealRatio.get(_tmpKey) == null) {
                            _collectionDietMealRatio.put(_tmpKey, new ArrayList<DietMealRatioEntity>());
                        }
                        _collectionFastingEntity.put(cursor.getString(_cursorIndexOfId), null);
                    }
                    // Rewinds to before the first row after the key pass. The child tables are
                    // then queried, and moveToFirst reads the same row again to build the entity.
                    cursor.moveToPosition(-1);
                    // Child rows must be loaded before the result is built, because the lookups
                    // below read the filled maps. Each loader issues its own query against the
                    // same database.
                    loadDietMealRatios(_collectionDietMealRatio);
                    loadFastingEntities(_collectionFastingEntity);
                    final DietWithMealRatioList _result;
                    if (cursor.moveToFirst()) {
                        final DietEntity _tmpDietEntity;
                        // The entity becomes null only when all nineteen columns are NULL. If any
                        // column has a value, an entity is built, with nullable fields left null.
                        if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfActivity) && cursor.isNull(_cursorIndexOfCalorie) && cursor.isNull(_cursorIndexOfDifficulty) && cursor.isNull(_cursorIndexOfGoal) && cursor.isNull(_cursorIndexOfStartWeight) && cursor.isNull(_cursorIndexOfCanceled) && cursor.isNull(_cursorIndexOfDeleted) && cursor.isNull(_cursorIndexOfDiseases) && cursor.isNull(_cursorIndexOfHatedFoods) && cursor.isNull(_cursorIndexOfSpecialTypes) && cursor.isNull(_cursorIndexOfBreastFeedingDate) && cursor.isNull(_cursorIndexOfPregnancyDate) && cursor.isNull(_cursorIndexOfStartDate) && cursor.isNull(_cursorIndexOfEndDate) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfPersonal) && cursor.isNull(_cursorIndexOfDietTitle))) {
                            final String _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpActivity;
                            if (cursor.isNull(_cursorIndexOfActivity)) {
                                _tmpActivity = null;
                            } else {
                                _tmpActivity = cursor.getString(_cursorIndexOfActivity);
                            }
                            final int _tmpCalorie = cursor.getInt(_cursorIndexOfCalorie);
                            final String _tmpDifficulty;
                            if (cursor.isNull(_cursorIndexOfDifficulty)) {
                                _tmpDifficulty = null;
                            } else {
                                _tmpDifficulty = cursor.getString(_cursorIndexOfDifficulty);
                            }
                            final String _tmpGoal;
                            if (cursor.isNull(_cursorIndexOfGoal)) {
                                _tmpGoal = null;
                            } else {
                                _tmpGoal = cursor.getString(_cursorIndexOfGoal);
                            }
                            // Read as float, although the insert and update adapters bind it with
                            // bindDouble.
                            final float _tmpStartWeight = cursor.getFloat(_cursorIndexOfStartWeight);
                            final boolean _tmpCanceled = cursor.getInt(_cursorIndexOfCanceled) != 0;
                            final boolean _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted) != 0;
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfDiseases)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfDiseases);
                            }
                            // Nullable JSON text is passed straight to Converters.refundMoney to
                            // produce the List<String> for the entity, and the same applies to the
                            // next two list columns.
                            final List<String> _tmpDiseases = Converters.refundMoney(_tmp);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfHatedFoods)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfHatedFoods);
                            }
                            final List<String> _tmpHatedFoods = Converters.refundMoney(_tmp_1);
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfSpecialTypes)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfSpecialTypes);
                            }
                            final List<String> _tmpSpecialTypes = Converters.refundMoney(_tmp_2);
                            final long _tmpBreastFeedingDate = cursor.getLong(_cursorIndexOfBreastFeedingDate);
                            final long _tmpPregnancyDate = cursor.getLong(_cursorIndexOfPregnancyDate);
                            final long _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate);
                            final long _tmpEndDate = cursor.getLong(_cursorIndexOfEndDate);
                            final String _tmpCreatedAt;
                            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
                            }
                            final String _tmpUpdatedAt;
                            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
                            }
                            final Integer _tmp_3;
                            if (cursor.isNull(_cursorIndexOfPersonal)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getInt(_cursorIndexOfPersonal);
                            }
                            // Reverses the tri-state mapping used when binding isPersonal: NULL
                            // becomes null, 0 becomes false, and any other integer becomes true.
                            final Boolean _tmpPersonal = _tmp_3 == null ? null : _tmp_3 != 0;
                            final String _tmpDietTitle;
                            if (cursor.isNull(_cursorIndexOfDietTitle)) {
                                _tmpDietTitle = null;
                            } else {
                                _tmpDietTitle = cursor.getString(_cursorIndexOfDietTitle);
                            }
                            _tmpDietEntity = new DietEntity(_tmpId, _tmpActivity, _tmpCalorie, _tmpDifficulty, _tmpGoal, _tmpStartWeight, _tmpCanceled, _tmpDeleted, _tmpDiseases, _tmpHatedFoods, _tmpSpecialTypes, _tmpBreastFeedingDate, _tmpPregnancyDate, _tmpStartDate, _tmpEndDate, _tmpCreatedAt, _tmpUpdatedAt, _tmpPersonal, _tmpDietTitle);
                        } else {
                            _tmpDietEntity = null;
                        }
                        // Falls back to a fresh empty list, so the result never holds a null ratio
                        // list even when the id was never registered as a key.
                        ArrayList<DietMealRatioEntity> _tmpDietMealRatio = _collectionDietMealRatio.get(cursor.getString(_cursorIndexOfId));
                        if (_tmpDietMealRatio == null) {
                            _tmpDietMealRatio = new ArrayList<DietMealRatioEntity>();
                        }
                        // Stays null when no fastingEntity row had this dietId, because the loader
                        // only replaces placeholders for ids it finds.
                        final FastingEntity _tmpFasting = _collectionFastingEntity.get(cursor.getString(_cursorIndexOfId));
                        _result = new DietWithMealRatioList(_tmpDietEntity, _tmpDietMealRatio, _tmpFasting);
                    } else {
                        // With no matching row the callable returns null. MaybeFromCallable treats
                        // a null result as an empty Maybe, so subscribers get onComplete with no
                        // value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or conversion
                    // throws. The exception still reaches the subscriber as an error.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, not after
                // call(). Every resubscription runs call() again with the same bound query, so
                // releasing earlier would leave later runs with nothing to execute.
                query.release();
            }
        });
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public Maybe<List<Long>> insertAll(@NonNull final List<? extends DietEntity> list) {
        return new MaybeFromCallable<>(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // insertAndReturnIdsList returns one row id per entity, in list order. An
                    // empty list gives an empty id list, which the Maybe emits as a value rather
                    // than completing empty.
                    final List<Long> retVal = insertionAdapter.insertAndReturnIdsList(list);
                    database.setTransactionSuccessful();
                    return retVal;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @NonNull
    @Override
    public Maybe<DietWithMealRatioList> getRecipes() {
        // The explicit aliased column list fixes the ordinals 0 to 18, so the code below reads by
        // position without name lookups. There is no WHERE clause, so deleted or canceled diets
        // can be returned, and the latest startDate across the whole table wins.
        final String sql = "SELECT `diet`.`id` AS `id`, `diet`.`activity` AS `activity`, `diet`.`calorie` AS `calorie`, `diet`.`difficulty` AS `difficulty`, `diet`.`goal` AS `goal`, `diet`.`startWeight` AS `startWeight`, `diet`.`isCanceled` AS `isCanceled`, `diet`.`deleted` AS `deleted`, `diet`.`diseases` AS `diseases`, `diet`.`hatedFoods` AS `hatedFoods`, `diet`.`specialTypes` AS `specialTypes`, `diet`.`breastFeedingDate` AS `breastFeedingDate`, `diet`.`pregnancyDate` AS `pregnancyDate`, `diet`.`startDate` AS `startDate`, `diet`.`endDate` AS `endDate`, `diet`.`createdAt` AS `createdAt`, `diet`.`updatedAt` AS `updatedAt`, `diet`.`isPersonal` AS `isPersonal`, `diet`.`dietTitle` AS `dietTitle` FROM diet ORDER BY startDate DESC LIMIT 1";
        // No parameters, so the query is acquired with zero argument slots and nothing is bound.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        return new MaybeFromCallable<>(new Callable<DietWithMealRatioList>() {
            @Override
            public DietWithMealRatioList call() throws Exception {
                DietWithMealRatioList _result = null;
                final Cursor cursor = DBUtil.query(database, query, true, null);
                try {
                    final ArrayMap<String, ArrayList<DietMealRatioEntity>> _collectionDietMealRatio = new ArrayMap<String, ArrayList<DietMealRatioEntity>>();
                    final ArrayMap<String, FastingEntity> _collectionFastingEntity = new ArrayMap<String, FastingEntity>();
                    // Ordinal 0 is id in the aliased SELECT, and it serves as the key in both
                    // maps, just as in getRecipeById.
                    while (cursor.moveToNext()) {
                        final String _tmpKey = cursor.getString(0);
                        if (_collectionDietMealRatio.get(_tmpKey) == null) {
                            _collectionDietMealRatio.put(_tmpKey, new ArrayList<DietMealRatioEntity>());
                        }
                        final String _tmpKey_1 = cursor.getString(0);
                        _collectionFastingEntity.put(_tmpKey_1, null);
                    }
                    cursor.moveToPosition(-1);
                    loadDietMealRatios(_collectionDietMealRatio);
                    loadFastingEntities(_collectionFastingEntity);
                    if (cursor.moveToFirst()) {
                        final DietEntity _tmpDietEntity;
                        // Same all-columns-NULL rule as in getRecipeById, written with fixed
                        // ordinals 0 to 18 instead of looked-up indexes.
                        if (!(cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17) && cursor.isNull(18))) {
                            final String _tmpId;
                            if (cursor.isNull(0)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getString(0);
                            }
                            final String _tmpActivity;
                            if (cursor.isNull(1)) {
                                _tmpActivity = null;
                            } else {
                                _tmpActivity = cursor.getString(1);
                            }
                            final int _tmpCalorie;
                            _tmpCalorie = cursor.getInt(2);
                            final String _tmpDifficulty;
                            if (cursor.isNull(3)) {
                                _tmpDifficulty = null;
                            } else {
                                _tmpDifficulty = cursor.getString(3);
                            }
                            final String _tmpGoal;
                            if (cursor.isNull(4)) {
                                _tmpGoal = null;
                            } else {
                                _tmpGoal = cursor.getString(4);
                            }
                            final float _tmpStartWeight;
                            _tmpStartWeight = cursor.getFloat(5);
                            final boolean _tmpCanceled;
                            final int _tmp;
                            _tmp = cursor.getInt(6);
                            _tmpCanceled = _tmp != 0;
                            final boolean _tmpDeleted;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(7);
                            _tmpDeleted = _tmp_1 != 0;
                            final List<String> _tmpDiseases;
                            final String _tmp_2;
                            if (cursor.isNull(8)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(8);
                            }
                            _tmpDiseases = Converters.refundMoney(_tmp_2);
                            final List<String> _tmpHatedFoods;
                            final String _tmp_3;
                            if (cursor.isNull(9)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(9);
                            }
                            _tmpHatedFoods = Converters.refundMoney(_tmp_3);
                            final List<String> _tmpSpecialTypes;
                            final String _tmp_4;
                            if (cursor.isNull(10)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(10);
                            }
                            _tmpSpecialTypes = Converters.refundMoney(_tmp_4);
                            final long _tmpBreastFeedingDate;
                            _tmpBreastFeedingDate = cursor.getLong(11);
                            final long _tmpPregnancyDate;
                            _tmpPregnancyDate = cursor.getLong(12);
                            final long _tmpStartDate;
                            _tmpStartDate = cursor.getLong(13);
                            final long _tmpEndDate;
                            _tmpEndDate = cursor.getLong(14);
                            final String _tmpCreatedAt;
                            if (cursor.isNull(15)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = cursor.getString(15);
                            }
                            final String _tmpUpdatedAt;
                            if (cursor.isNull(16)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = cursor.getString(16);
                            }
                            final Boolean _tmpPersonal;
                            final Integer _tmp_5;
                            if (cursor.isNull(17)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getInt(17);
                            }
                            _tmpPersonal = _tmp_5 == null ? null : _tmp_5 != 0;
                            final String _tmpDietTitle;
                            if (cursor.isNull(18)) {
                                _tmpDietTitle = null;
                            } else {
                                _tmpDietTitle = cursor.getString(18);
                            }
                            _tmpDietEntity = new DietEntity(_tmpId, _tmpActivity, _tmpCalorie, _tmpDifficulty, _tmpGoal, _tmpStartWeight, _tmpCanceled, _tmpDeleted, _tmpDiseases, _tmpHatedFoods, _tmpSpecialTypes, _tmpBreastFeedingDate, _tmpPregnancyDate, _tmpStartDate, _tmpEndDate, _tmpCreatedAt, _tmpUpdatedAt, _tmpPersonal, _tmpDietTitle);
                        } else {
                            _tmpDietEntity = null;
                        }
                        // The id at ordinal 0 is looked up again so the result gets the list the
                        // loader filled, with an empty list as the fallback.
                        ArrayList<DietMealRatioEntity> _tmpDietMealRatio = null;
                        final String _tmpKey_2;
                        _tmpKey_2 = cursor.getString(0);
                        _tmpDietMealRatio = _collectionDietMealRatio.get(_tmpKey_2);
                        if (_tmpDietMealRatio == null) {
                            _tmpDietMealRatio = new ArrayList<DietMealRatioEntity>();
                        }
                        FastingEntity _tmpFasting = null;
                        final String _tmpKey_3;
                        _tmpKey_3 = cursor.getString(0);
                        _tmpFasting = _collectionFastingEntity.get(_tmpKey_3);
                        _result = new DietWithMealRatioList(_tmpDietEntity, _tmpDietMealRatio, _tmpFasting);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public Maybe<String> getLastUpdatedAt() {
        // updatedAt is stored as text, so the ordering compares strings, not times: "b" ranks
        // above "a", and "10" ranks below "9". SQLite sorts NULL lowest, so with DESC any non-null
        // value comes first.
        final String sql = "SELECT updatedAt FROM diet ORDER BY updatedAt DESC LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        return new MaybeFromCallable<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final String _result;
                    // An empty table, or a top value that is NULL (which happens only when every
                    // row has NULL there), both give null, and the Maybe completes without a
                    // value.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        _result = cursor.getString(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Appends dietMealRatio rows to the list stored under their dietId. The caller must have put a
     * non-null list for every key, and rows whose dietId is not a key are skipped.
     */
    public final void loadDietMealRatios(@NonNull final ArrayMap<String, ArrayList<DietMealRatioEntity>> _collectionDietMealRatio) {
        final Set<String> __mapKeySet = _collectionDietMealRatio.keySet();
        // With no keys there is nothing to fetch, so no query is built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large maps into batches that fit SQLite's bind parameter limit.
        if (_collectionDietMealRatio.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Larger maps are cut into sub-maps of at most MAX_BIND_PARAMETER_CNT keys and loaded
            // recursively. With Room's limit of 999, 2000 keys go as 999, 999 and 2. Each sub-map
            // holds the same ArrayList objects as the caller's map, so rows appended during
            // recursion land in the caller's lists, and nothing has to be copied back.
            ArrayMap<String, ArrayList<DietMealRatioEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<DietMealRatioEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _collectionDietMealRatio.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_collectionDietMealRatio.keyAt(_mapIndex), _collectionDietMealRatio.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadDietMealRatios(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<DietMealRatioEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the last, partly filled batch. It is skipped when the key count is an exact
            // multiple of the limit, because the loop has already flushed every batch.
            if (_tmpIndex > 0) {
                loadDietMealRatios(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // This column order fixes the ordinals 0 to 7 that the row-reading code below relies on.
        _stringBuilder.append("SELECT `_id`,`dietId`,`meal`,`meal_txt`,`type`,`ratio`,`min`,`max` FROM `dietMealRatio` WHERE `dietId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // One placeholder per key, bound in key-set iteration order. A null key binds NULL, which
        // an IN list never matches, so that key's list stays empty.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                __statement.bindNull(_argIndex);
            } else {
                __statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor cursor = DBUtil.query(database, __statement, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is missing. The method
            // then returns and leaves every list as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(cursor, "dietId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = cursor.getString(_itemKeyIndex);
                // One entity is appended per matching row. There is no ORDER BY, so the order of
                // the list is whatever order SQLite returns.
                final ArrayList<DietMealRatioEntity> _tmpMealRatioList = _collectionDietMealRatio.get(_tmpKey);
                if (_tmpMealRatioList != null) {
                    final DietMealRatioEntity _item_1;
                    final String _tmpId;
                    if (cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getString(0);
                    }
                    final String _tmpDietId;
                    if (cursor.isNull(1)) {
                        _tmpDietId = null;
                    } else {
                        _tmpDietId = cursor.getString(1);
                    }
                    final String _tmpMeal;
                    if (cursor.isNull(2)) {
                        _tmpMeal = null;
                    } else {
                        _tmpMeal = cursor.getString(2);
                    }
                    final String _tmpMealTxt;
                    if (cursor.isNull(3)) {
                        _tmpMealTxt = null;
                    } else {
                        _tmpMealTxt = cursor.getString(3);
                    }
                    final String _tmpType;
                    if (cursor.isNull(4)) {
                        _tmpType = null;
                    } else {
                        _tmpType = cursor.getString(4);
                    }
                    final float _tmpRatio;
                    // ratio is a primitive float, so a NULL value is read as 0. min and max below
                    // are nullable Floats, so their NULLs stay null.
                    _tmpRatio = cursor.getFloat(5);
                    final Float _tmpMin;
                    if (cursor.isNull(6)) {
                        _tmpMin = null;
                    } else {
                        _tmpMin = cursor.getFloat(6);
                    }
                    final Float _tmpMax;
                    if (cursor.isNull(7)) {
                        _tmpMax = null;
                    } else {
                        _tmpMax = cursor.getFloat(7);
                    }
                    _item_1 = new DietMealRatioEntity(_tmpId, _tmpDietId, _tmpMeal, _tmpMealTxt, _tmpType, _tmpRatio, _tmpMin, _tmpMax);
                    _tmpMealRatioList.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces each key's null placeholder with the fastingEntity row whose dietId matches. Keys
     * with no matching row keep their null.
     */
    public final void loadFastingEntities(@NonNull final ArrayMap<String, FastingEntity> _collectionFastingEntity) {
        final Set<String> __mapKeySet = _collectionFastingEntity.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large maps into batches that fit SQLite's bind parameter limit.
        if (_collectionFastingEntity.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, FastingEntity> _tmpInnerMap = new ArrayMap<String, FastingEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _collectionFastingEntity.size();
            while (_mapIndex < _limit) {
                // Sub-maps get the keys with null values, and each recursive call fills them.
                // putAll then copies the filled values back into the caller's map, which is needed
                // here, unlike in loadDietMealRatios, because put replaces values instead of
                // mutating shared objects.
                _tmpInnerMap.put(_collectionFastingEntity.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadFastingEntities(_tmpInnerMap);
                    _collectionFastingEntity.putAll((Map<String, FastingEntity>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, FastingEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the leftover keys when the total is not a multiple of the limit. Example:
            // 1000 keys with a limit of 999 leave one key for this call.
            if (_tmpIndex > 0) {
                loadFastingEntities(_tmpInnerMap);
                _collectionFastingEntity.putAll((Map<String, FastingEntity>) _tmpInnerMap);
            }
            return;
        }
        // The column order in this SELECT fixes the ordinals 0 to 7 read below.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `_id`,`dietId`,`type`,`name`,`fasting`,`fastingDays`,`fastingTime`,`fastingCalorie` FROM `fastingEntity` WHERE `dietId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                __statement.bindNull(_argIndex);
            } else {
                __statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor cursor = DBUtil.query(database, __statement, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(cursor, "dietId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = cursor.getString(_itemKeyIndex);
                // Uses containsKey because every value is still a null placeholder, so get could
                // not tell a registered id from an unknown one.
                if (_collectionFastingEntity.containsKey(_tmpKey)) {
                    final FastingEntity _item_1;
                    final long _tmpId;
                    // _id is read as a primitive long, so a NULL value would come back as 0.
                    _tmpId = cursor.getLong(0);
                    final String _tmpDietId;
                    if (cursor.isNull(1)) {
                        _tmpDietId = null;
                    } else {
                        _tmpDietId = cursor.getString(1);
                    }
                    final String _tmpType;
                    if (cursor.isNull(2)) {
                        _tmpType = null;
                    } else {
                        _tmpType = cursor.getString(2);
                    }
                    final String _tmpName;
                    if (cursor.isNull(3)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(3);
                    }
                    final int _tmpFasting;
                    _tmpFasting = cursor.getInt(4);
                    final List<String> _tmpFastingDays;
                    final String _tmp;
                    if (cursor.isNull(5)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getString(5);
                    }
                    // fastingDays is JSON text decoded with Converters.refundMoney, the same way
                    // as the diet list columns.
                    _tmpFastingDays = Converters.refundMoney(_tmp);
                    final Long _tmpFastingTime;
                    if (cursor.isNull(6)) {
                        _tmpFastingTime = null;
                    } else {
                        _tmpFastingTime = cursor.getLong(6);
                    }
                    final Integer _tmpFastingCalorie;
                    if (cursor.isNull(7)) {
                        _tmpFastingCalorie = null;
                    } else {
                        _tmpFastingCalorie = cursor.getInt(7);
                    }
                    _item_1 = new FastingEntity(_tmpId, _tmpDietId, _tmpType, _tmpName, _tmpFasting, _tmpFastingDays, _tmpFastingTime, _tmpFastingCalorie);
                    // Replaces the placeholder. If several rows share a dietId, the last one read
                    // wins, and with no ORDER BY that depends on SQLite's row order.
                    _collectionFastingEntity.put(_tmpKey, _item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
