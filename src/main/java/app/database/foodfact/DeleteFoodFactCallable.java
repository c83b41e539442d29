/*
 * Deletes one food fact, matched by its id, inside a Room transaction when the Completable from
 * FoodFactDaoImpl.delete is subscribed. The row is removed only if setTransactionSuccessful is
 * reached before endTransaction.
 */
package app.database.foodfact;

import java.util.concurrent.Callable;

public class DeleteFoodFactCallable implements Callable {
   public final FoodFactDaoImpl dao;
   public final FoodFactEntity foodFact;

   public DeleteFoodFactCallable(FoodFactDaoImpl dao, FoodFactEntity foodFact) {
      this.dao = dao;
      this.foodFact = foodFact;
   }

   @Override
   public Void call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      this.dao.database.beginTransaction();

      try {
         this.dao.deletionAdapter.handle(this.foodFact);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return null;
   }
}
