package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.foodunitratio.FoodUnitRatioEntity;
import app.data.foodunitratio.FoodUnitRatioWithUnit;
import app.data.unit.UnitEntity;
import app.database.foodfact.FoodFactEntity;
import app.gson.Converters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Room-style implementation of FoodRepository over the food table. The list columns are stored as
 * JSON text (Converters). A food is read together with its fact row and its unit ratios, each with
 * its unit; a food without a fact row is left out of those results.
 */
public final class EntryDao implements FoodRepository {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FoodEntity> __insertionAdapterOfEntryEntity;
    public final EntityDeletionOrUpdateAdapter<FoodEntity> __deletionAdapterOfEntryEntity;
    public final EntityDeletionOrUpdateAdapter<FoodEntity> __updateAdapterOfEntryEntity;

    private static final String COLUMNS = "`id`,`name`,`suitableDiseases`,`notSuitableDiseases`,`suitableSpecialTypes`,`notSuitableSpecialTypes`,`seasons`,`hatedFoods`,`createdAt`,`updatedAt`,`primaryFoodUnitId`,`primaryFoodUnitCalorie`,`user`,`recipe`";

    public EntryDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEntryEntity = new EntityInsertionAdapter<FoodEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `food` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FoodEntity value) {
                bindFood(stmt, value);
            }
        };
        this.__deletionAdapterOfEntryEntity = new EntityDeletionOrUpdateAdapter<FoodEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `food` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FoodEntity value) {
                bindText(stmt, 1, value.getId());
            }
        };
        this.__updateAdapterOfEntryEntity = new EntityDeletionOrUpdateAdapter<FoodEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `food` SET `id` = ?,`name` = ?,`suitableDiseases` = ?,`notSuitableDiseases` = ?,`suitableSpecialTypes` = ?,`notSuitableSpecialTypes` = ?,`seasons` = ?,`hatedFoods` = ?,`createdAt` = ?,`updatedAt` = ?,`primaryFoodUnitId` = ?,`primaryFoodUnitCalorie` = ?,`user` = ?,`recipe` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FoodEntity value) {
                bindFood(stmt, value);
                bindText(stmt, 15, value.getId());
            }
        };
    }

    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    static void bindFood(SupportSQLiteStatement stmt, FoodEntity value) {
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, Converters.toJson(value.getSuitableDiseases()));
        bindText(stmt, 4, Converters.toJson(value.getNotSuitableDiseases()));
        bindText(stmt, 5, Converters.toJson(value.getSuitableSpecialTypes()));
        bindText(stmt, 6, Converters.toJson(value.getNotSuitableSpecialTypes()));
        bindText(stmt, 7, Converters.toJson(value.getSeasons()));
        bindText(stmt, 8, Converters.toJson(value.getHatedFoods()));
        bindText(stmt, 9, value.getCreatedAt());
        bindText(stmt, 10, value.getUpdatedAt());
        bindText(stmt, 11, value.getPrimaryFoodUnitId());
        stmt.bindDouble(12, value.getPrimaryFoodUnitCalorie());
        bindText(stmt, 13, value.getUser());
        bindText(stmt, 14, value.getRecipe());
    }

    @Override
    public Maybe<Long> insert(FoodEntity entity) {
        return Maybe.fromCallable(new EntryInsertCallable(this, entity));
    }

    public Maybe insert(FoodEntity[] entities) {
        return Maybe.fromCallable(new EntryInsertAllCallable(this, entities));
    }

    @Override
    public Maybe<List<Long>> insertAll(final List<? extends FoodEntity> entities) {
        return Maybe.fromCallable(() -> inTransaction(() -> __insertionAdapterOfEntryEntity.insertAndReturnIdsList(entities)));
    }

    @Override
    public Completable delete(FoodEntity entity) {
        return Completable.fromCallable(new EntryDeleteCallable(this, entity));
    }

    @Override
    public Completable deleteAll(final List<? extends FoodEntity> entities) {
        return Completable.fromCallable(() -> inTransaction(() -> __deletionAdapterOfEntryEntity.handleMultiple(entities)));
    }

    @Override
    public Completable update(FoodEntity entity) {
        return Completable.fromCallable(new EntryUpdateCallable(this, entity));
    }

    @Override
    public Completable updateAll(final List<? extends FoodEntity> entities) {
        return Completable.fromCallable(() -> inTransaction(() -> __updateAdapterOfEntryEntity.handleMultiple(entities)));
    }

    @Override
    public Completable deleteFoodsByIds(final List<String> ids) {
        return Completable.fromCallable(() -> inTransaction(() -> {
            for (List<String> part : chunks(ids)) {
                StringBuilder sql = new StringBuilder("DELETE FROM food WHERE id IN (");
                StringUtil.appendPlaceholders(sql, part.size());
                sql.append(")");
                SupportSQLiteStatement stmt = __db.compileStatement(sql.toString());
                try {
                    for (int i = 0; i < part.size(); i++) {
                        bindText(stmt, i + 1, part.get(i));
                    }
                    stmt.executeUpdateDelete();
                } finally {
                    stmt.close();
                }
            }
            return null;
        }));
    }

    @Override
    public Maybe<Integer> countFoodsByIds(final List<String> ids) {
        return Maybe.fromCallable(() -> {
            int count = 0;
            for (List<String> part : chunks(ids)) {
                for (String ignored : readStrings("SELECT id FROM food WHERE id IN ", part)) {
                    count++;
                }
            }
            return count;
        });
    }

    @Override
    public Maybe<String> getLastSyncTime() {
        return Maybe.fromCallable(() -> {
            List<String> times = readStrings("SELECT MAX(updatedAt) FROM food", null);
            return times.isEmpty() ? null : times.get(0);
        });
    }

    @Override
    public Maybe<List<String>> getAllFoodIds() {
        return Maybe.fromCallable(() -> readStrings("SELECT id FROM food", null));
    }

    @Override
    public Maybe<List<FoodWithFactsAndUnitRatio>> observeAllFoodsWithFacts() {
        return Maybe.fromCallable(() -> withFacts(readFoods("SELECT " + COLUMNS + " FROM food", null)));
    }

    @Override
    public Maybe<List<FoodWithFactsAndUnitRatio>> getFoodsWithFactsByIds(final List<String> ids) {
        return Maybe.fromCallable(() -> {
            List<FoodEntity> foods = new ArrayList<>();
            for (List<String> part : chunks(ids)) {
                foods.addAll(readFoods("SELECT " + COLUMNS + " FROM food WHERE id IN ", part));
            }
            return withFacts(foods);
        });
    }

    private <V> V inTransaction(Callable<V> work) throws Exception {
        __db.beginTransaction();
        try {
            V result = work.call();
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    /** At most 999 bound values per statement (SQLite's limit). */
    private static List<List<String>> chunks(List<String> ids) {
        List<List<String>> parts = new ArrayList<>();
        for (int from = 0; from < ids.size(); from += 999) {
            parts.add(ids.subList(from, Math.min(ids.size(), from + 999)));
        }
        return parts;
    }

    /** Runs the query; with ids, the query ends in "IN " and gets the placeholders. */
    private Cursor query(String sql, List<String> ids) {
        StringBuilder builder = new StringBuilder(sql);
        int count = ids == null ? 0 : ids.size();
        if (ids != null) {
            builder.append("(");
            StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
        }
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), count);
        for (int i = 0; i < count; i++) {
            if (ids.get(i) == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, ids.get(i));
            }
        }
        return DBUtil.query(__db, statement, false, null);
    }

    private List<String> readStrings(String sql, List<String> ids) {
        Cursor cursor = query(sql, ids);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    result.add(cursor.getString(0));
                }
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private List<FoodEntity> readFoods(String sql, List<String> ids) {
        Cursor cursor = query(sql, ids);
        try {
            List<FoodEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new FoodEntity(text(cursor, 0), text(cursor, 1),
                        Converters.toStringList(text(cursor, 2)), Converters.toStringList(text(cursor, 3)),
                        Converters.toStringList(text(cursor, 4)), Converters.toStringList(text(cursor, 5)),
                        Converters.toStringList(text(cursor, 6)), Converters.toStringList(text(cursor, 7)),
                        text(cursor, 8), text(cursor, 9), text(cursor, 10), cursor.getDouble(11),
                        text(cursor, 12), text(cursor, 13)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** Joins each food with its fact row and its unit ratios (each with its unit). */
    private List<FoodWithFactsAndUnitRatio> withFacts(List<FoodEntity> foods) {
        Map<String, FoodFactEntity> facts = new HashMap<>();
        Cursor cursor = query("SELECT `id`,`foodId`,`calorieAmount`,`fiberAmount`,`ironAmount`,`proteinAmount`,`fatAmount`,`carbohydrateAmount`,`sugarAmount`,`sodiumAmount`,`potassiumAmount`,`calciumAmount`,`magnesiumAmount`,`cholesterolAmount`,`phosphorAmount`,`saturatedFatAmount`,`polyunsaturatedFatAmount`,`transFatAmount`,`monounsaturatedFatAmount`,`createdAt`,`updatedAt` FROM foodFact", null);
        try {
            while (cursor.moveToNext()) {
                double[] amounts = new double[17];
                for (int i = 0; i < amounts.length; i++) {
                    amounts[i] = cursor.getDouble(i + 2);
                }
                FoodFactEntity fact = new FoodFactEntity(text(cursor, 0), text(cursor, 1), amounts[0], amounts[1],
                        amounts[2], amounts[3], amounts[4], amounts[5], amounts[6], amounts[7], amounts[8], amounts[9],
                        amounts[10], amounts[11], amounts[12], amounts[13], amounts[14], amounts[15], amounts[16],
                        text(cursor, 19), text(cursor, 20));
                if (!facts.containsKey(fact.getFoodId())) {
                    facts.put(fact.getFoodId(), fact);
                }
            }
        } finally {
            cursor.close();
        }
        Map<String, UnitEntity> units = new HashMap<>();
        cursor = query("SELECT `id`,`name`,`createdAt`,`updatedAt` FROM unit", null);
        try {
            while (cursor.moveToNext()) {
                units.put(text(cursor, 0), new UnitEntity(text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3)));
            }
        } finally {
            cursor.close();
        }
        Map<String, List<FoodUnitRatioWithUnit>> ratios = new HashMap<>();
        cursor = query("SELECT `id`,`foodId`,`unitId`,`ratio` FROM foodUnitRatio", null);
        try {
            while (cursor.moveToNext()) {
                UnitEntity unit = units.get(text(cursor, 2));
                if (unit == null) {
                    continue;
                }
                FoodUnitRatioEntity ratio = new FoodUnitRatioEntity(text(cursor, 0), text(cursor, 1), text(cursor, 2), cursor.getFloat(3));
                List<FoodUnitRatioWithUnit> list = ratios.get(ratio.getFoodId());
                if (list == null) {
                    list = new ArrayList<>();
                    ratios.put(ratio.getFoodId(), list);
                }
                list.add(new FoodUnitRatioWithUnit(ratio, unit));
            }
        } finally {
            cursor.close();
        }
        List<FoodWithFactsAndUnitRatio> result = new ArrayList<>(foods.size());
        for (FoodEntity food : foods) {
            FoodFactEntity fact = facts.get(food.getId());
            if (fact == null) {
                continue;
            }
            List<FoodUnitRatioWithUnit> foodRatios = ratios.get(food.getId());
            result.add(new FoodWithFactsAndUnitRatio(food, foodRatios == null ? new ArrayList<>() : foodRatios, fact));
        }
        return result;
    }
}
