/*
 * Deletes one FoodEntity through the dao's deletion adapter inside its own database transaction.
 * It is packaged as a Callable, so the blocking work runs on whatever thread invokes call().
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class EntryDeleteCallable implements Callable {
    public final EntryDao dao;

    public final FoodEntity entry;

    public EntryDeleteCallable(EntryDao dao, FoodEntity entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        // Room throws here if a suspending transaction is active, which keeps this blocking
        // transaction from running inside one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.__deletionAdapterOfEntryEntity.handle(entry);
            // Success is marked before endTransaction so the delete commits; if handle throws, the
            // finally block ends the transaction unmarked and the delete is rolled back.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
