/*
 * Inserts or replaces one entity through the DAO's insertion adapter inside a transaction and
 * returns the SQLite row id, not the entity's String id; FoodLogDaoImpl.insert wraps it in a Maybe
 * that runs on subscription.
 */
package app.foodlog2;

import java.util.concurrent.Callable;

public class FoodLogInsert implements Callable<Long> {
    public final FoodLogDaoImpl dao;
    public final FoodLogEntity foodLog;

    public FoodLogInsert(final FoodLogDaoImpl dao, final FoodLogEntity foodLog) {
        this.dao = dao;
        this.foodLog = foodLog;
    }

    @Override
    public Long call() throws Exception {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        final long id = dao.insertionAdapter.insertAndReturnId(this.foodLog);
        dao.database.setTransactionSuccessful();
        return Long.valueOf(id);
      } finally {
        dao.database.endTransaction();
      }
    }
}
