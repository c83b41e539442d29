/*
 * Deletes one RecentlyFoodEntity, matched only by its id, in a transaction on the dao's database.
 * GarriFenDaoImpl.delete wraps it in a Completable, which discards the null result.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class GarriFenDeleteCallable implements Callable {
    public final GarriFenDaoImpl dao;

    public final RecentlyFoodEntity garriFen;

    public GarriFenDeleteCallable(GarriFenDaoImpl dao, RecentlyFoodEntity garriFen) {
        this.dao = dao;
        this.garriFen = garriFen;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.__deletionAdapterOfGarriFenEntity.handle(garriFen);
            // If handle throws, success is never marked, and endTransaction in the finally block
            // rolls the delete back.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
