/*
 * Inserts an array of DietMealRatioEntity rows in one transaction and returns their row ids, as a
 * Callable.
 */
package app.meal.db;

import app.model.diet.DietMealRatioEntity;
import java.util.List;
import java.util.concurrent.Callable;

public class InsertDietsTask implements Callable<List<Long>> {
    public final DietMealRatioDaoImpl dao;
    public final DietMealRatioEntity[] entities;

    public InsertDietsTask(DietMealRatioDaoImpl dao, DietMealRatioEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public List<Long> call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // Ids come back one per array element in array order; an exception partway rolls back
            // every row of the batch.
            List<Long> ids = dao.insertionAdapter.insertAndReturnIdsList(entities);
            dao.database.setTransactionSuccessful();
            return ids;
        } finally {
            dao.database.endTransaction();
        }
    }
}
