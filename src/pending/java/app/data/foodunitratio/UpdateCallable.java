package app.data.foodunitratio;

import java.util.concurrent.Callable;

/**
 * Backs update. The row is matched by id through updateAdapter's WHERE clause. p() is skipped if e
 * throws.
 */
public class UpdateCallable implements Callable<Void> {
    public final FoodUnitRatioDaoImpl dao;
    public final FoodUnitRatioEntity element;

    public UpdateCallable(FoodUnitRatioDaoImpl dao, FoodUnitRatioEntity element) {
        this.dao = dao;
        this.element = element;
    }
    @Override
    public Void call() throws Exception {
        dao.database.a();
        dao.database.k();
        try {
            dao.updateAdapter.e(element);
            dao.database.p();
            return null;
        } finally {
            dao.database.l();
        }
    }
}
