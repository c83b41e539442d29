/*
 * Inserts an array of water logs in a single transaction and returns their row ids, one per
 * element in array order. All rows share one transaction, so a failure on any element commits none
 * of them; an empty array yields an empty list.
 */
package app.water.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertWaterLogsCallable implements Callable<List<Long>> {
   public final WaterLogDaoImpl dao;
   public final IxlaLorInfo[] logs;

   public InsertWaterLogsCallable(WaterLogDaoImpl dao, IxlaLorInfo[] logs) {
      this.dao = dao;
      this.logs = logs;
   }

   @Override
   public List<Long> call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      this.dao.database.beginTransaction();

      List ids;
      try {
         ids = this.dao.insertionAdapter.insertAndReturnIdsList(this.logs);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return ids;
   }
}
