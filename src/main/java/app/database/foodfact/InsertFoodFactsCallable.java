/*
 * Backs the varargs insert. All given entities are written in one transaction, so a failure on any
 * of them rolls back every insert, and the returned list holds one rowid per entity in array
 * order.
 */
package app.database.foodfact;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertFoodFactsCallable implements Callable {
   public final FoodFactDaoImpl dao;
   public final FoodFactEntity[] foodFacts;

   public InsertFoodFactsCallable(FoodFactDaoImpl dao, FoodFactEntity[] foodFacts) {
      this.dao = dao;
      this.foodFacts = foodFacts;
   }

   @Override
   public List<Long> call() throws Exception {
      this.dao.database.assertNotSuspendingTransaction();
      List<Long> ids;
      this.dao.database.beginTransaction();

      try {
         ids = this.dao.insertionAdapter.insertAndReturnIdsList(this.foodFacts);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return ids;
   }
}
