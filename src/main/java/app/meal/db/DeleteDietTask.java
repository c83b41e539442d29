/*
 * Applies the dao's updateAdapter to one DietDayLogEntity inside a single database transaction,
 * packaged as a Callable that returns null on success.
 */
package app.meal.db;

import app.model.diet.DietDayLogEntity;
import java.util.concurrent.Callable;

/**
 * Class DeleteDietTask
 * Uses updateAdapter of the same dao class
 */
public class DeleteDietTask implements Callable<Object> {
    public final DietDayLogDaoImpl dao;
    public final DietDayLogEntity entity;

    public DeleteDietTask(DietDayLogDaoImpl dao, DietDayLogEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        // An exception from handle skips the success mark, so endTransaction discards the change.
        try {
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
