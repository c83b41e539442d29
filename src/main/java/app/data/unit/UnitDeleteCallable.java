/*
 * Deletes one unit row, matched by id, inside its own transaction for UnitDaoImpl.delete to wrap
 * in a Completable. It takes the database and delete adapter straight from the DAO and returns
 * null, since the Completable carries no value.
 */
package app.data.unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class UnitDeleteCallable implements Callable<Void> {
    public final UnitDaoImpl dao;
    public final UnitEntity unit;

    public UnitDeleteCallable(UnitDaoImpl unitDaoImpl, UnitEntity unitEntity) {
        this.dao = unitDaoImpl;
        this.unit = unitEntity;
    }

    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.dao.deleteAdapter.handle(this.unit);
            // setTransactionSuccessful has to come before endTransaction in finally; if handle
            // throws, it is skipped and the delete is not kept.
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
