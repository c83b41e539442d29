/*
 * Inserts an array of units in a single transaction and returns one row id per element, which
 * UnitDaoImpl.insert(UnitEntity[]) emits through a Maybe. Because the adapter uses INSERT OR
 * REPLACE, an existing id is overwritten rather than rejected. Any thrown error skips
 * setTransactionSuccessful, so none of the array is kept.
 */
package app.data.unit;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class UnitInsertAllCallable implements Callable<List<Long>> {
    public final UnitDaoImpl dao;
    public final UnitEntity[] units;

    public UnitInsertAllCallable(UnitDaoImpl unitDaoImpl, UnitEntity[] unitEntityArr) {
        this.dao = unitDaoImpl;
        this.units = unitEntityArr;
    }

    @Override
    public List<Long> call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = this.dao.insertionAdapter.insertAndReturnIdsList(this.units);
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
