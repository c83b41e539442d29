/*
 * Inserts an array of RecentlyFoodEntity rows with the dao's insert-or-replace adapter in one
 * transaction. It returns their row ids in array order, which the raw Maybe from
 * GarriFenDaoImpl.insert(RecentlyFoodEntity[]) emits.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public class GarriFenInsertAllCallable implements Callable {
    public final GarriFenDaoImpl dao;

    public final RecentlyFoodEntity[] recentFoods;

    public GarriFenInsertAllCallable(GarriFenDaoImpl dao, RecentlyFoodEntity[] recentFoods) {
        this.dao = dao;
        this.recentFoods = recentFoods;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Entities with id 0 get new ids and the others replace rows that have the same id;
            // one failure rolls back the whole array.
            final List<Long> result = dao.__insertionAdapterOfGarriFenEntity.insertAndReturnIdsList(recentFoods);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
