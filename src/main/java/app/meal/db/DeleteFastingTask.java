/*
 * Passes one DietMealRatioEntity to the dao's deletionAdapter inside a single database
 * transaction, as a Callable that returns null when the transaction succeeds.
 */
package app.meal.db;

import app.model.diet.DietMealRatioEntity;
import java.util.concurrent.Callable;

/**
 * Class DeleteFastingTask
 * Uses deletionAdapter of the same dao class
 */
public class DeleteFastingTask implements Callable<Object> {
    public final DietMealRatioDaoImpl dao;
    public final DietMealRatioEntity entity;

    public DeleteFastingTask(DietMealRatioDaoImpl dao, DietMealRatioEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        // If handle throws, the success mark is skipped and endTransaction in finally rolls the
        // change back.
        try {
            dao.deletionAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
