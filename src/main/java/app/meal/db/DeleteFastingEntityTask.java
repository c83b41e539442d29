/*
 * Deletes one FastingEntity by its _id through the dao's deleteAdapter inside a transaction;
 * FastingEntityDaoImpl.delete wraps it in Completable.fromCallable.
 */
package app.meal.db;

import app.model.diet.FastingEntity;
import java.util.concurrent.Callable;

/**
 * Class DeleteFastingEntityTask
 * Uses deleteAdapter of the same dao class
 */
public class DeleteFastingEntityTask implements Callable<Object> {
    public final FastingEntityDaoImpl dao;
    public final FastingEntity entity;

    public DeleteFastingEntityTask(FastingEntityDaoImpl dao, FastingEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        // Returning null is fine there because Completable ignores the value; a thrown exception
        // rolls back and reaches the subscriber.
        try {
            dao.deleteAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
