/*
 * Updates the row whose id equals the element's id, setting all four columns, in a single
 * transaction on the dao's database; an exception skips setTransactionSuccessful, so
 * endTransaction rolls back.
 */
package app.data.foodunitratio;

import java.util.concurrent.Callable;

public class UpdateCallable implements Callable<Void> {
    public final FoodUnitRatioDaoImpl dao;
    public final FoodUnitRatioEntity element;

    public UpdateCallable(FoodUnitRatioDaoImpl dao, FoodUnitRatioEntity element) {
        this.dao = dao;
        this.element = element;
    }
    @Override
    public Void call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(element);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
