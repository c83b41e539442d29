/*
 * Supplies the open helper for three tables, an invalidation tracker over those same tables, and
 * one lazily created instance of each DAO. createOpenHelper wraps a delegate in a RoomOpenHelper
 * together with two hashes. The delegate creates, drops, validates and opens the schema. The
 * configuration's factory turns the result into a SupportSQLiteOpenHelper. onOpen stores the
 * database in mDatabase and starts invalidation tracking before the registered callbacks see it.
 * The three DAO getters share the lock on this object while creating their instance for the first
 * time.
 */
package com.example.karafslitycs.databaseKL;

import android.content.Context;

import dao.ConfigDao_Impl;
import dao.ConfigsDao;
import dao.EventDao_Impl;
import dao.EventsDao;
import dao.NotificationLogDao;
import dao.NotificationLogDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

/**
 * Generated Room database over configKL, eventKL and notificationLogKL. The CREATE statements, the
 * checks in onValidateSchema() and the identity hash must change together.
 */
public final class KLDataBase_Impl extends KLDataBase {

    /**
     * Created on the first configDao() call. The field is volatile so that the unlocked read in
     * that getter sees a fully built instance.
     */
    public volatile ConfigsDao configDao;

    /**
     * Filled once by eventDao(), following the same rule as configDao.
     */
    public volatile EventsDao eventDao;

    /**
     * Filled once by notificationLogDao(), following the same rule as configDao.
     */
    public volatile NotificationLogDao notificationLogDao;

    // Clears all tables in one transaction, then checkpoints the WAL and vacuums
    @Override
    public void clearAllTables() {
        // Fails on the main thread before the writable database is even opened.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            assertNotMainThread();
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so the three tables are emptied together or not at all.
            beginTransaction();
            _db.execSQL("DELETE FROM `configKL`");
            _db.execSQL("DELETE FROM `eventKL`");
            _db.execSQL("DELETE FROM `notificationLogKL`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs in finally after the transaction has ended, so the checkpoint happens even
            // when a DELETE failed. The cursor is closed at once because only the side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction; it runs only when inTransaction() returns
            // false.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty and the tracker watches
        // only the three named tables.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "configKL", "eventKL", "notificationLogKL");
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash passed below must equal the one stored in room_master_table by createAllTables(); the 5
        // is handed to the delegate.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            // Creates all tables
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Every column here must match its entry in onValidateSchema(); any difference makes validation
                // fail on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `configKL` (`_id` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`_id`))");
                // AUTOINCREMENT stops SQLite from reusing an id, even after the row holding the
                // highest id is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `eventKL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationLogKL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationId` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42, so running this again
                // overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46edb772cc2853e122edc22f9ff266d4')");
            }

            // Drops all tables
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `configKL`");
                _db.execSQL("DROP TABLE IF EXISTS `eventKL`");
                _db.execSQL("DROP TABLE IF EXISTS `notificationLogKL`");
                if (KLDataBase_Impl.this.mCallbacks != null) {
                    int size = KLDataBase_Impl.this.mCallbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // Each registered callback is checked to be non-null, and a null entry
                        // throws NullPointerException. No callback method is called here.
                        Objects.requireNonNull(KLDataBase_Impl.this.mCallbacks.get(i2));
                    }
                }
            }

            // Notifies the registered callbacks that the database was created
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mCallbacks can be null when no callbacks were registered. Its size is read once,
                // before the loop.
                if (KLDataBase_Impl.this.mCallbacks != null) {
                    int size = KLDataBase_Impl.this.mCallbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        KLDataBase_Impl.this.mCallbacks.get(i2).onCreate(_db);
                    }
                }
            }

            // Stores the opened database, sets up invalidation tracking and notifies the callbacks
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Assigned first, so the later calls already find the opened database in mDatabase.
                KLDataBase_Impl.this.mDatabase = _db;
                // Tracking starts before the registered onOpen callbacks receive the database.
                KLDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (KLDataBase_Impl.this.mCallbacks != null) {
                    int size = KLDataBase_Impl.this.mCallbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        KLDataBase_Impl.this.mCallbacks.get(i2).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks that the existing tables match the expected schema
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsConfigKL = new HashMap<>(5);
                // The Column arguments are name, SQL type, NOT NULL, position in the primary key
                // (0 when the column is not part of it), default value and creation source. Here
                // _id is key column 1, and the map capacity 5 matches the five columns.
                _columnsConfigKL.put("_id", new androidx.room.util.TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                _columnsConfigKL.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsConfigKL.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsConfigKL.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsConfigKL.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysConfigKL = new HashSet(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesConfigKL = new HashSet<>(0);
                androidx.room.util.TableInfo _infoConfigKL = new androidx.room.util.TableInfo("configKL", _columnsConfigKL, _foreignKeysConfigKL, _indicesConfigKL);
                // TableInfo.read loads the live table definition. equals compares columns, foreign
                // keys and indices, so an added, missing or retyped column fails this check.
                androidx.room.util.TableInfo _existingConfigKL = androidx.room.util.TableInfo.read(_db, "configKL");
                if (!_infoConfigKL.equals(_existingConfigKL)) {
                    // Returning on the first mismatch leaves eventKL and notificationLogKL
                    // unchecked. The message shows Expected and Found for configKL only.
                    return new RoomOpenHelper.ValidationResult(false, "configKL(com.example.karafslitycs.databaseKL.entity.EntityConfigs).\n Expected:\n" + _infoConfigKL + "\n Found:\n" + _existingConfigKL);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEventKL = new HashMap<>(3);
                _columnsEventKL.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEventKL.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsEventKL.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysEventKL = new HashSet(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesEventKL = new HashSet<>(0);
                androidx.room.util.TableInfo _infoEventKL = new androidx.room.util.TableInfo("eventKL", _columnsEventKL, _foreignKeysEventKL, _indicesEventKL);
                androidx.room.util.TableInfo _existingEventKL = androidx.room.util.TableInfo.read(_db, "eventKL");
                if (!_infoEventKL.equals(_existingEventKL)) {
                    return new RoomOpenHelper.ValidationResult(false, "eventKL(com.example.karafslitycs.databaseKL.entity.EntityEvents).\n Expected:\n" + _infoEventKL + "\n Found:\n" + _existingEventKL);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationLogKL = new HashMap<>(2);
                _columnsNotificationLogKL.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotificationLogKL.put("notificationId", new androidx.room.util.TableInfo.Column("notificationId", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysNotificationLogKL = new HashSet(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesNotificationLogKL = new HashSet<>(0);
                androidx.room.util.TableInfo _infoNotificationLogKL = new androidx.room.util.TableInfo("notificationLogKL", _columnsNotificationLogKL, _foreignKeysNotificationLogKL, _indicesNotificationLogKL);
                androidx.room.util.TableInfo _existingNotificationLogKL = androidx.room.util.TableInfo.read(_db, "notificationLogKL");
                if (!_infoNotificationLogKL.equals(_existingNotificationLogKL)) {
                    return new RoomOpenHelper.ValidationResult(false, "notificationLogKL(com.example.karafslitycs.databaseKL.entity.EntityNotificationLog).\n Expected:\n" + _infoNotificationLogKL + "\n Found:\n" + _existingNotificationLogKL);
                }
                // Reached only when all three tables match their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "46edb772cc2853e122edc22f9ff266d4", "c9737c499334e9b6db83cfab7ab5383c");
        Context context = config.context;
        String name = config.name;
        // The helper has already been built by this point, but a null context throws before any
        // database helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The factory taken from DatabaseConfiguration picks the concrete SQLite helper, and
        // _openCallback is attached to it as the callback.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO maps to an empty list, so none of them requires a type converter.
        _typeConvertersMap.put(ConfigsDao.class, Collections.emptyList());
        _typeConvertersMap.put(EventsDao.class, Collections.emptyList());
        _typeConvertersMap.put(NotificationLogDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ConfigsDao configDao() {
        ConfigsDao configsDao;
        // Double-checked creation. Once the DAO exists, the unlocked read returns it. The second
        // check inside the lock stops two threads from each building a ConfigDao_Impl.
        if (this.configDao != null) {
            return this.configDao;
        }
        // Locks on the database object itself, the same lock that eventDao() and
        // notificationLogDao() use.
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new ConfigDao_Impl(this);
            }
            configsDao = this.configDao;
        }
        return configsDao;
    }

    @Override
    public EventsDao eventDao() {
        EventsDao eventsDao;
        // Same double-checked creation as configDao(), under the same lock.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDao_Impl(this);
            }
            eventsDao = this.eventDao;
        }
        return eventsDao;
    }

    @Override
    public NotificationLogDao notificationLogDao() {
        NotificationLogDao notificationLogDao;
        // Same double-checked creation as configDao(), under the same lock.
        if (this.notificationLogDao != null) {
            return this.notificationLogDao;
        }
        synchronized (this) {
            if (this.notificationLogDao == null) {
                this.notificationLogDao = new NotificationLogDao_Impl(this);
            }
            notificationLogDao = this.notificationLogDao;
        }
        return notificationLogDao;
    }
}
