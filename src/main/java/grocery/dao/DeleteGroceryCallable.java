package grocery.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one grocery by _id. setTransactionSuccessful() follows only a successful handle call; endTransaction() runs in finally even if it
 * throws.
 */
public class DeleteGroceryCallable implements Callable<Unit> {

    public final GroceryDaoImpl dao;
    public final GroceryEntity entity;

    public DeleteGroceryCallable(GroceryDaoImpl dao, GroceryEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__deletionAdapterOfGroceryEntity.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
