package grocery.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one grocery matched by _id. setTransactionSuccessful() follows only a successful handle call; endTransaction() runs in finally
 * even if it throws.
 */
public class UpdateGroceryCallable implements Callable<Unit> {

    public final GroceryDaoImpl dao;
    public final GroceryEntity entity;

    public UpdateGroceryCallable(GroceryDaoImpl dao, GroceryEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfGroceryEntity.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
