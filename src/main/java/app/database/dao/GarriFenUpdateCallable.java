/*
 * Rewrites every column of the row whose id equals the entity's id, inside a transaction on the
 * dao's database, and returns null for GarriFenDaoImpl.update's Completable.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class GarriFenUpdateCallable implements Callable {
    public final GarriFenDaoImpl dao;

    public final RecentlyFoodEntity garriFen;

    public GarriFenUpdateCallable(GarriFenDaoImpl dao, RecentlyFoodEntity garriFen) {
        this.dao = dao;
        this.garriFen = garriFen;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If no row has a matching id, nothing changes and no error is raised; a constraint
            // violation aborts the statement, and the finally block rolls back.
            dao.__updateAdapterOfGarriFenEntity.handle(garriFen);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
