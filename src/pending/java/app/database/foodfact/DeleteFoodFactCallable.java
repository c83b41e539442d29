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
      this.dao.database.a();
      this.dao.database.k();

      try {
         this.dao.deletionAdapter.e(this.foodFact);
         this.dao.database.p();
      } finally {
         this.dao.database.l();
      }

      return null;
   }
}
