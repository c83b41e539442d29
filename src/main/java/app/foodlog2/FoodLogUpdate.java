/*
 * Updates the row matching the entity's id inside its own transaction, changing nothing when no
 * row matches; FoodLogDaoImpl.update runs it lazily through Completable.fromCallable, which
 * ignores the null result.
 */
package app.foodlog2;

import java.util.concurrent.Callable;

public class FoodLogUpdate implements Callable<Void> {
    public final FoodLogDaoImpl dao;
    public final FoodLogEntity foodLog;

    public FoodLogUpdate(final FoodLogDaoImpl dao, final FoodLogEntity foodLog) {
        this.dao = dao;
        this.foodLog = foodLog;
    }

    @Override
    public Void call() throws Exception {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        dao.updateAdapter.handle(this.foodLog);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
      return null;
    }
}
