/*
 * Inserts one DietMealRatioEntity through the dao's insertionAdapter inside a transaction and
 * returns the row id, as a Callable for deferred execution.
 */
package app.meal.db;

import app.model.diet.DietMealRatioEntity;
import java.util.concurrent.Callable;

/**
 * Class InsertDietTask
 */
public class InsertDietTask implements Callable<Long> {
    public final DietMealRatioDaoImpl dao;
    public final DietMealRatioEntity entity;

    public InsertDietTask(DietMealRatioDaoImpl dao, DietMealRatioEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // The id is returned only after finally ends the transaction; an exception instead
            // rolls the insert back.
            long id = dao.insertionAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
