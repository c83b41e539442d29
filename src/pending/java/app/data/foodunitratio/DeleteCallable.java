package app.data.foodunitratio;

import java.util.concurrent.Callable;

/**
 * Backs delete. The row is matched by id alone, as in deleteAdapter's SQL. l() always runs, and
 * p() only on success.
 */
public class DeleteCallable implements Callable<Void> {
    public final FoodUnitRatioDaoImpl dao;
    public final FoodUnitRatioEntity element;

    public DeleteCallable(FoodUnitRatioDaoImpl dao, FoodUnitRatioEntity element) {
        this.dao = dao;
        this.element = element;
    }

    @Override
    public Void call() throws Exception {
        dao.database.a();
        dao.database.k();

        try {
            dao.deleteAdapter.e(element);
            dao.database.p();
            return null;
        } finally {
            dao.database.l();
        }
    }
}
