/*
 * Inserts one water log inside a transaction and returns the row id reported by the insertion
 * adapter. If the insert throws, the transaction ends without being marked successful, so nothing
 * is committed and the exception reaches the caller.
 */
package app.water.dao;

import java.util.concurrent.Callable;

public class InsertWaterLogCallable implements Callable<Long> {
   public final WaterLogDaoImpl dao;
   public final IxlaLorInfo log;

   public InsertWaterLogCallable(WaterLogDaoImpl dao, IxlaLorInfo log) {
      this.dao = dao;
      this.log = log;
   }

   @Override
   public Long call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      this.dao.database.beginTransaction();

      long id;
      try {
         id = this.dao.insertionAdapter.insertAndReturnId(this.log);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return id;
   }
}
