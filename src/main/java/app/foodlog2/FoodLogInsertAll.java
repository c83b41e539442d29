/*
 * Inserts an array of entities in one transaction and returns their SQLite row ids in array order;
 * an exception from any entity rolls back the whole batch. FoodLogDaoImpl.insert(Object[]) runs it
 * lazily through Maybe.fromCallable.
 */
package app.foodlog2;

import java.util.List;
import java.util.concurrent.Callable;

public class FoodLogInsertAll implements Callable<List<Long>> {
    public final FoodLogDaoImpl dao;
    public final FoodLogEntity[] foodLogs;

    public FoodLogInsertAll(final FoodLogDaoImpl dao, final FoodLogEntity[] foodLogs) {
        this.dao = dao;
        this.foodLogs = foodLogs;
    }

    @Override
    public List<Long> call() throws Exception {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      final List<Long> ids;
      try {
        ids = dao.insertionAdapter.insertAndReturnIdsList(this.foodLogs);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
      return ids;
    }
}
