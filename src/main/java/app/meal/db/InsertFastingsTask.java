/*
 * Inserts a FastingEntity array in one transaction for FastingEntityDaoImpl.insert(Object[]) and
 * returns the row ids.
 */
package app.meal.db;

import app.model.diet.FastingEntity;
import java.util.List;
import java.util.concurrent.Callable;

public class InsertFastingsTask implements Callable<List<Long>> {
    public final FastingEntityDaoImpl dao;
    public final FastingEntity[] entities;

    public InsertFastingsTask(FastingEntityDaoImpl dao, FastingEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public List<Long> call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // One id per element in array order; since every row shares one transaction, a failing
            // row leaves none of the batch stored.
            List<Long> ids = dao.insertAdapter.insertAndReturnIdsList(entities);
            dao.database.setTransactionSuccessful();
            return ids;
        } finally {
            dao.database.endTransaction();
        }
    }
}
