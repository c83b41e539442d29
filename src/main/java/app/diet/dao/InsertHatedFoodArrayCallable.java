/*
 * Inserts an array of hated foods with the DAO's insert-or-replace adapter in one transaction and
 * returns one row id per element, in array order.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertHatedFoodArrayCallable implements Callable<List<Long>> {
    public final HatedFoodDaoImpl dao;
    public final HatedFoodEntity[] entities;
    public InsertHatedFoodArrayCallable(
            HatedFoodDaoImpl dao,

            HatedFoodEntity[] entities
    ) {
        this.dao = dao;

        this.entities = entities;
    }

    @Override
    public List<Long> call() throws Exception {
        final androidx.room.RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A conflicting existing row is replaced rather than failing the batch; any other
            // error skips the success mark and rolls back all rows.
            final List<Long> _result = dao.insertionAdapter.insertAndReturnIdsList(entities);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
