package app.foodlog2;

import java.util.concurrent.Callable;

/**
 * Single-row insert task. p() is reached only if f() returns normally, and l() always runs.
 */
public class FoodLogInsert implements Callable<Long> {
    public final FoodLogDaoImpl dao;
    public final FoodLogEntity foodLog;

    public FoodLogInsert(final FoodLogDaoImpl dao, final FoodLogEntity foodLog) {
        this.dao = dao;
        this.foodLog = foodLog;
    }

    @Override
    public Long call() throws Exception {
      dao.database.a();
      dao.database.k();
      try {
        final long id = dao.insertionAdapter.f(this.foodLog);
        dao.database.p();
        return Long.valueOf(id);
      } finally {
        dao.database.l();
      }
    }
}
