/*
 * Updates one water log inside a transaction, matching the row by the log's id, and yields
 * nothing. A thrown exception ends the transaction uncommitted and reaches the caller.
 */
package app.water.dao;

import java.util.concurrent.Callable;

public class UpdateWaterLogCallable implements Callable<Void> {
   public final WaterLogDaoImpl dao;
   public final IxlaLorInfo log;

   public UpdateWaterLogCallable(WaterLogDaoImpl dao, IxlaLorInfo log) {
      this.dao = dao;
      this.log = log;
   }

   @Override
   public Void call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      this.dao.database.beginTransaction();

      try {
         this.dao.updateAdapter.handle(this.log);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return null;
   }
}
