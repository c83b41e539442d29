package grocery.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts all entities under one k() call. p() follows only if every insert succeeds; l() always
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
        dao.__db.a();
        dao.__db.k();
        try {
            List<Long> _result = dao.__insertionAdapterOfGroceryEntity.h(entities);
            dao.__db.p();
            return _result;
        } finally {
            dao.__db.l();
        }
    }
}
