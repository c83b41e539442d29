/*
 * Inserts a GroceryEntity array for GroceryDaoImpl.insert(Object[], ...), reading the shared
 * database and insertion adapter through the dao field. It returns the new row ids from
 * insertAndReturnIdsList, one per entity, and the whole array commits together or not at all.
 */
package grocery.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts all entities under one beginTransaction() call. setTransactionSuccessful() follows only if every insert succeeds; endTransaction() always
 * runs.
 */
public class InsertGroceriesCallable implements Callable<List<Long>> {

    public final GroceryDaoImpl dao;
    public final GroceryEntity[] entities;

    public InsertGroceriesCallable(GroceryDaoImpl dao, GroceryEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public List<Long> call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            List<Long> _result = dao.__insertionAdapterOfGroceryEntity.insertAndReturnIdsList(entities);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
