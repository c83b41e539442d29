/*
 * Inserts or replaces one entity in its own transaction and returns the row id from the dao's
 * insertAdapter; FoodUnitRatioDaoImpl.insert wraps it in Maybe.fromCallable, so the id is emitted
 * on subscription.
 */
package app.data.foodunitratio;

import java.util.concurrent.Callable;

public class InsertCallable implements Callable<Long> {
    public final FoodUnitRatioDaoImpl dao;
    public final FoodUnitRatioEntity element;

    public InsertCallable(FoodUnitRatioDaoImpl dao, FoodUnitRatioEntity element) {
        this.dao = dao;
        this.element = element;
    }
    @Override
    public Long call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();

        try {
            long result = dao.insertAdapter.insertAndReturnId(element);
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
