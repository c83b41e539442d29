/*
 * Inserts an array of FoodEntity rows through the dao's insertion adapter in one transaction and
 * returns the generated row ids as a List<Long>, so either every row is written or none is.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public class EntryInsertAllCallable implements Callable {
    public final EntryDao dao;

    public final FoodEntity[] entries;

    public EntryInsertAllCallable(EntryDao dao, FoodEntity[] entries) {
        this.dao = dao;
        this.entries = entries;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Ids come back in the same order as the array, and an empty array yields an empty
            // list.
            final List<Long> result = dao.__insertionAdapterOfEntryEntity.insertAndReturnIdsList(entries);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
