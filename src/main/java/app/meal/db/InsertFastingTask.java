/*
 * Inserts one FastingEntity in a transaction and returns its row id; FastingEntityDaoImpl.insert
 * wraps it in a Maybe.
 */
package app.meal.db;

import app.model.diet.FastingEntity;
import java.util.concurrent.Callable;

/**
 * Class InsertFastingTask
 */
public class InsertFastingTask implements Callable<Long> {
    public final FastingEntityDaoImpl dao;
    public final FastingEntity entity;

    public InsertFastingTask(FastingEntityDaoImpl dao, FastingEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // insertAdapter uses INSERT OR REPLACE with nullif, so an entity with _id 0 is written
            // with a NULL _id.
            long id = dao.insertAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
