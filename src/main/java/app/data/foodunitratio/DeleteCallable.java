/*
 * Deletes one foodUnitRatio row by the element's id inside its own transaction, using the dao's
 * shared database and deleteAdapter; it returns null, and any exception rolls the transaction
 * back.
 */
package app.data.foodunitratio;

import java.util.concurrent.Callable;

public class DeleteCallable implements Callable<Void> {
    public final FoodUnitRatioDaoImpl dao;
    public final FoodUnitRatioEntity element;

    public DeleteCallable(FoodUnitRatioDaoImpl dao, FoodUnitRatioEntity element) {
        this.dao = dao;
        this.element = element;
    }

    @Override
    public Void call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();

        try {
            dao.deleteAdapter.handle(element);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
