/*
 * Inserts or replaces one food fact inside a Room transaction for FoodFactDaoImpl.insert and
 * returns the rowid SQLite reports. If the insert throws, endTransaction rolls it back and the
 * exception reaches the Maybe's subscriber.
 */
package app.database.foodfact;

import java.util.concurrent.Callable;

public class InsertFoodFactCallable implements Callable {
   public final FoodFactDaoImpl dao;
   public final FoodFactEntity foodFact;

   public InsertFoodFactCallable(FoodFactDaoImpl dao, FoodFactEntity foodFact) {
      this.dao = dao;
      this.foodFact = foodFact;
   }

   @Override
   public Long call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      this.dao.database.beginTransaction();
      long id;
      try {
         id = this.dao.insertionAdapter.insertAndReturnId(this.foodFact);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return id;
   }
}
