/*
 * Applies one FoodEntity to its stored row through the dao's update adapter inside a transaction,
 * and returns null because an update gives the caller no value.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class EntryUpdateCallable implements Callable {
    public final EntryDao dao;

    public final FoodEntity entry;

    public EntryUpdateCallable(EntryDao dao, FoodEntity entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.__updateAdapterOfEntryEntity.handle(entry);
            // Only reached when handle returns normally; otherwise the finally block ends the
            // transaction unmarked and the update is undone.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
