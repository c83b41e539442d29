/*
 * Applies the dao's updateAdapter to one DietMealRatioEntity inside a single database transaction,
 * packaged as a Callable so the work runs only when something calls it.
 */
package app.meal.db;

import app.model.diet.DietMealRatioEntity;
import java.util.concurrent.Callable;

/**
 * Class DeleteDietEntryTask
 * Uses updateAdapter of the same dao class
 */
public class DeleteDietEntryTask implements Callable<Object> {
    public final DietMealRatioDaoImpl dao;
    public final DietMealRatioEntity entity;

    public DeleteDietEntryTask(DietMealRatioDaoImpl dao, DietMealRatioEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back.
        try {
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
