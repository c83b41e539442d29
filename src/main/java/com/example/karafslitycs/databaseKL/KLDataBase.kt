/*
 * Holds one Room database for configs, events and notification logs, built lazily as a
 * process-wide singleton. getInstance builds it once under the companion's lock. It registers the
 * 4-to-5 migration, which adds the notificationLogKL table, and an onCreate callback, and it
 * allows queries on the main thread.
 */
package com.example.karafslitycs.databaseKL

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.ConfigsDao
import dao.EventsDao
import dao.NotificationLogDao

abstract class KLDataBase : RoomDatabase() {
    /**
     * Room generates the implementations behind these DAO accessors.
     */
    abstract fun configDao(): ConfigsDao
    abstract fun eventDao(): EventsDao
    abstract fun notificationLogDao(): NotificationLogDao

    companion object {
        private var INSTANCE: KLDataBase? = null

        val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS keeps the step from failing when the table already exists. The
                // columns must match what Room expects at version 5, or Room's schema check fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'notificationLogKL' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'notificationId' TEXT NOT NULL)")

            }
        }

        private val databaseCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                Log.d("", "")
            }
        }

        @Synchronized
        fun getInstance(context: Context): KLDataBase {
            // Only the first call's context is used. Later calls return the cached instance.
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context,
                    KLDataBase::class.java, "karafs_lytics_database"
                )
                    .addCallback(databaseCallback)
                    .addMigrations(migration4To5)
                    .allowMainThreadQueries()
                    .build()
            }
            return INSTANCE as KLDataBase
        }
    }
}
