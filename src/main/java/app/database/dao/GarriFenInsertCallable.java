/*
 * Inserts or replaces one RecentlyFoodEntity in a transaction and returns its row id, which
 * GarriFenDaoImpl.insert emits from a Maybe<Long>.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class GarriFenInsertCallable implements Callable {

    public final GarriFenDaoImpl dao;

    public final RecentlyFoodEntity garriFen;

    public GarriFenInsertCallable(GarriFenDaoImpl dao, RecentlyFoodEntity entry) {
        this.dao = dao;
        this.garriFen = entry;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // For an entity with id 0 this is the id SQLite just assigned; for any other id it is
            // that same id, after any existing row with it was replaced.
            final long entryId = dao.__insertionAdapterOfGarriFenEntity.insertAndReturnId(garriFen);
            database.setTransactionSuccessful();
            return entryId;
        } finally {
            database.endTransaction();
        }
    }
}
