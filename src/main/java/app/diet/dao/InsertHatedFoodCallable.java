/*
 * Inserts one hated food with the DAO's insert-or-replace adapter in its own transaction and
 * returns the row id that SQLite reports.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity;

import java.util.concurrent.Callable;

public class InsertHatedFoodCallable implements Callable<Long> {
    public final HatedFoodDaoImpl dao;

    public final HatedFoodEntity entity;

    public InsertHatedFoodCallable(
            HatedFoodDaoImpl dao,
            HatedFoodEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        final androidx.room.RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The primitive long is boxed into the Long result; with OR REPLACE, a conflicting row
            // is replaced instead of raising an error.
            final long _result = dao.insertionAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
