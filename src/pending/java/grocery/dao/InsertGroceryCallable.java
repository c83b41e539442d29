package grocery.dao;

import java.util.concurrent.Callable;

/**
 * Inserts one grocery. p() follows only a successful insert; l() runs in finally even when f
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
        dao.__db.a();
        dao.__db.k();
        try {
            long _result = dao.__insertionAdapterOfGroceryEntity.f(entity);
            dao.__db.p();
            return _result;
        } finally {
            dao.__db.l();
        }
    }
}
