/*
 * Builds the app's Room database from a DatabaseMigrations holder. provideDatabase registers the
 * holder's callback and its chain of schema migrations, allows main-thread queries, and returns
 * the built instance. All configuration must happen on the builder before build, because the
 * returned database is fixed to that setup.
 */
package app.database.migration

import android.content.Context
import ir.norrenix.diet.database.DataBaseRoom
import androidx.room.Room
import javax.inject.Provider

class DatabaseProvider : Provider<DataBaseRoom> {

    override fun get(): DataBaseRoom = throw NullPointerException()

    companion object {

        fun provideDatabase(migrations: DatabaseMigrations, context: Context): DataBaseRoom {
            val dataBaseRoomBuilder =
                Room.databaseBuilder(context, DataBaseRoom::class.java, DataBaseRoom.dataBaseName)
            // Registered before build so this instance raises the callback's creation and open
            // events.
            dataBaseRoomBuilder.addCallback(migrations.callback)
            // Room applies these in sequence, named 2→3 through 21→22, to upgrade an older
            // database file step by step. A missing step leaves no path from that version, and
            // Room then fails when it opens the database.
            dataBaseRoomBuilder.addMigrations(
                migrations.migration2To3,
                migrations.migration3To4,
                migrations.migration4To5,
                migrations.migration5To6,
                migrations.migration6To7,
                migrations.migration7To8,
                migrations.migration8To9,
                migrations.migration9To10,
                migrations.migration10To11,
                migrations.migration11To12,
                migrations.migration12To13,
                migrations.migration13To14,
                migrations.migration14To15,
                migrations.migration15To16,
                migrations.migration16To17,
                migrations.migration17To18,
                migrations.migration18To19,
                migrations.migration19To20,
                migrations.migration20To21,
                migrations.migration21To22

            )
            // Allow queries on the main thread
            dataBaseRoomBuilder.allowMainThreadQueries()
            return dataBaseRoomBuilder.build()
        }
    }
}
