package grocery.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one grocery by _id. p() follows only a successful e call; l() runs in finally even if it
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
        dao.__db.a();
        dao.__db.k();
        try {
            dao.__deletionAdapterOfGroceryEntity.e(entity);
            dao.__db.p();
            return Unit.INSTANCE;
        } finally {
            dao.__db.l();
        }
    }
}
