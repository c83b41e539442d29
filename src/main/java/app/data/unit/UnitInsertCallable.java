/*
 * Inserts or replaces a single unit in its own transaction and returns its SQLite row id boxed as
 * a Long, for UnitDaoImpl.insert to emit through a Maybe. If the insert throws, endTransaction
 * runs without the success mark and nothing is written.
 */
package app.data.unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class UnitInsertCallable implements Callable<Long> {
    public final UnitDaoImpl dao;
    public final UnitEntity unit;

    public UnitInsertCallable(UnitDaoImpl unitDaoImpl, UnitEntity unitEntity) {
        this.dao = unitDaoImpl;
        this.unit = unitEntity;
    }

    @Override
    public Long call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = this.dao.insertionAdapter.insertAndReturnId(this.unit);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(_result);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
