/*
 * Inserts an array of entities with insert-or-replace in one transaction on the dao's database and
 * returns the row ids in array order; it backs the varargs insert on FoodUnitRatioDaoImpl.
 */
package app.data.foodunitratio;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertArrayCallable implements Callable<List<Long>> {
    public final FoodUnitRatioDaoImpl dao;
    public final FoodUnitRatioEntity[] elements;

    public InsertArrayCallable(FoodUnitRatioDaoImpl dao, FoodUnitRatioEntity[] elements) {
        this.dao = dao;
        this.elements = elements;
    }
    @Override
    public List<Long> call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();

        try {
            // A failure on any element skips setTransactionSuccessful, so every insert in the
            // batch is rolled back.
            List<Long> result = dao.insertAdapter.insertAndReturnIdsList(elements);
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
    //---------------------------------------------------------------------------------------------
}
