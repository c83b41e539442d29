/*
 * Applies one update, matched on id, inside its own transaction for UnitDaoImpl.update. The count
 * of changed rows that handle returns is discarded, so updating an id with no row completes
 * without error.
 */
package app.data.unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class UnitUpdateCallable implements Callable<Void> {
    public final UnitDaoImpl dao;
    public final UnitEntity unit;

    public UnitUpdateCallable(UnitDaoImpl unitDaoImpl, UnitEntity unitEntity) {
        this.dao = unitDaoImpl;
        this.unit = unitEntity;
    }

    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.unit);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
