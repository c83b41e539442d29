/*
 * Deletes one water log inside a database transaction and yields nothing. Success is marked only
 * after the deletion adapter returns, and the finally block always ends the transaction, so a
 * failure commits nothing and reaches the caller.
 */
package app.water.dao;

import java.util.concurrent.Callable;

public class DeleteWaterLogCallable implements Callable {
   public final WaterLogDaoImpl dao;
   public final IxlaLorInfo log;

   public DeleteWaterLogCallable(WaterLogDaoImpl dao, IxlaLorInfo log) {
      this.dao = dao;
      this.log = log;
   }

   @Override
   public Void call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      this.dao.database.beginTransaction();

      try {
         this.dao.deletionAdapter.handle(this.log);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return null;
   }
}
