/*
 * Inserts a single FoodEntity in its own transaction and returns the row id that the insertion
 * adapter reports, boxed to Long by the Object return type.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class EntryInsertCallable implements Callable {
    public final EntryDao dao;

    public final FoodEntity entry;

    public EntryInsertCallable(EntryDao dao, FoodEntity entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long entryId = dao.__insertionAdapterOfEntryEntity.insertAndReturnId(entry);
            // The id is taken before the commit; if the insert throws, this line is skipped and
            // endTransaction in the finally block rolls the row back.
            database.setTransactionSuccessful();
            return entryId;
        } finally {
            database.endTransaction();
        }
    }
}
