package grocery.dao;

import java.util.concurrent.Callable;

/**
 * Inserts one grocery. setTransactionSuccessful() follows only a successful insert; endTransaction() runs in finally even when insertAndReturnId
 * throws.
 */
public class InsertGroceryCallable implements Callable<Long> {

    public final GroceryDaoImpl dao;
    public final GroceryEntity entity;

    public InsertGroceryCallable(GroceryDaoImpl dao, GroceryEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            long _result = dao.__insertionAdapterOfGroceryEntity.insertAndReturnId(entity);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
